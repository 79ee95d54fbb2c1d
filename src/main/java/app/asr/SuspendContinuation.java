/*
 * Continuation for SettingsMapper.emit. On resume it keeps the result in pendingValue, sets the
 * sign bit of labelBits and re-enters emit with itself. emit receives null as its value on
 * resumption, so the original value is not supplied again.
 */
package app.asr;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object pendingValue;
    public int labelBits;
    public final SettingsMapper owner;

    public SuspendContinuation(SettingsMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
