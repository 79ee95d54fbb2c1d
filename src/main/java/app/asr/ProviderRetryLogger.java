/*
 * Turns each provider retry event for one chunk into an asr_provider_retry trace on the chunker.
 * The event's attempt, status, error, failure kind and delay are tagged with the chunk index, tail
 * flag and enqueue reason fixed at construction.
 */
package app.asr;

import app.asr2.ProviderRetryTrace;

import kotlin.jvm.functions.Function1;

public final class ProviderRetryLogger implements Function1 {
    public final AsrChunker chunker;
    public final int idx;
    public final boolean tail;
    public final String enqueueReason;

    public ProviderRetryLogger(AsrChunker chunker, int idx, boolean tail, String enqueueReason) {
        this.chunker = chunker;
        this.idx = idx;
        this.tail = tail;
        this.enqueueReason = enqueueReason;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ProviderRetryTrace event = (ProviderRetryTrace) o;
        D3.l_2.f(event, "event");
        AsrChunker asrChunker = this.chunker;
        // Nine entries in fixed order: three chunk tags, then six event fields, with numbers and
        // booleans turned to strings through String.valueOf.
        o3.i_2[] pairArr = new o3.i_2[9];
        pairArr[0] = new o3.i_2("idx", String.valueOf(this.idx));
        pairArr[1] = new o3.i_2("tail", String.valueOf(this.tail));
        pairArr[2] = new o3.i_2("enqueueReason", this.enqueueReason);
        pairArr[3] = new o3.i_2("attempt", String.valueOf(event.attempt));
        pairArr[4] = new o3.i_2("nextAttempt", String.valueOf(event.nextAttempt));
        pairArr[5] = new o3.i_2("statusCode", String.valueOf(event.statusCode));
        pairArr[6] = new o3.i_2("errorCategory", event.errorCategory);
        pairArr[7] = new o3.i_2("failureKind", event.failureKind);
        pairArr[8] = new o3.i_2("delayMs", String.valueOf(event.delayMs));
        asrChunker.trace.invoke("asr_provider_retry", p3.B_2.Y(pairArr));
        // Function1 must return a value, so Unit stands for no result.
        return kotlin.Unit.INSTANCE;
    }
}
