/*
 * Coroutine frame for LeasedProviderCache.acquireLease that, on resume, stores the result, flags
 * label and reenters acquireLease with itself.
 */
package app.lanvibex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation
extends ContinuationImpl {
    public Object result;
    public Object data;
    public int label;
    public final LeasedProviderCache cache;

    public SuspendContinuation(LeasedProviderCache leasedProviderCache, ContinuationImpl continuation) {
        super(continuation);
        this.cache = leasedProviderCache;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting Integer.MIN_VALUE changes only the sign bit and leaves label's lower 31 bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.cache.acquireLease(null, null, this);
    }
}
