/*
 * Continuation that carries the state of SettingsStore.loadState across suspension. On resume it
 * stores the result in pendingValue, sets the sign bit of labelBits and calls loadState again with
 * itself.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public FeatureFlag flags;
    public int labelBits;
    public final SettingsStore owner;

    public Object pendingValue;

    public StateContinuation(SettingsStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadState(this);
    }
}
