/*
 * Keeps the locals of TerminalDecoder.runDecode across its suspensions, each in a typed field.
 */
package app.asr;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public TerminalDecoder buildFrame;
    public RecordingState child;
    public Object data;
    public Serializable index;
    public long iters;
    public long iterId;
    public Object owner;
    public long prevBytes;
    public int steps;
    public final TerminalDecoder store;

    public SaveContinuation(TerminalDecoder terminalDecoder, ContinuationImpl completion) {
        super(completion);
        this.store = terminalDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.owner = obj;
        // owner takes the value the suspension produced, and the sign bit set on steps makes
        // re-entering runDecode with this frame resume the saved step rather than begin a new
        // decode.
        this.steps |= Integer.MIN_VALUE;
        return this.store.runDecode(null, null, 0L, 0L, this);
    }
}
