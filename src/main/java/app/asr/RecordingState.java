package app.asr;

import kotlinx.coroutines.Job;
import java.io.ByteArrayOutputStream;

/**
 * Mutable state for one recording. The buffer starts empty and collects captured bytes. The flags
 * start false, and the jobs, timestamp, arrival and result start null.
 */
public final class RecordingState {
    public final TerminalSessionContext sink;
    public boolean closed;
    public final ByteArrayOutputStream buffer;
    public boolean resultSent;
    public boolean finalized;
    public boolean cancelled;
    public Job pendingJob;
    public Long lastTimestamp;
    public Job cancelJob;
    public CloudArrival lastArrival;
    public TerminalResult resultInfo;

    public RecordingState(TerminalSessionContext terminalSessionContext) {
        this.sink = terminalSessionContext;
        this.buffer = new ByteArrayOutputStream();
    }
}
