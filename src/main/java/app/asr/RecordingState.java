/*
 * Mutable holder for one recording tied to a TerminalSessionContext. Only the context and an empty
 * audio buffer are set at construction; the jobs, flags, timestamp, cloud arrival and result start
 * as null or false and are filled in by callers.
 */
package app.asr;

import kotlinx.coroutines.Job;
import java.io.ByteArrayOutputStream;

public final class RecordingState {
    public final TerminalSessionContext context;
    public boolean finished;
    public final ByteArrayOutputStream audioBuffer;
    public boolean shadowLogged;
    public boolean finalized;
    public boolean discarded;
    public Job decodeJob;
    public Long lastTimestamp;
    public Job captureJob;
    public CloudArrival cloudArrival;
    public TerminalResult result;

    public RecordingState(TerminalSessionContext terminalSessionContext) {
        this.context = terminalSessionContext;
        this.audioBuffer = new ByteArrayOutputStream();
    }
}
