/*
 * Continuation for the suspending TerminalDecoder.awaitDecodeOrFallback call. It keeps that call's
 * values in L$0 and L$1 and, when resumed, stores the result and re-enters the call.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChunkWaitContinuation extends ContinuationImpl {
    public TerminalDecoder L$0;
    public String L$1;
    public Object result;
    public int label;
    public final TerminalDecoder service;

    public ChunkWaitContinuation(TerminalDecoder terminalDecoder, ContinuationImpl continuation) {
        super(continuation);
        this.service = terminalDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks this frame as resumed before control goes back into
        // awaitDecodeOrFallback.
        this.label |= Integer.MIN_VALUE;
        return this.service.awaitDecodeOrFallback(null, 0L, this);
    }
}
