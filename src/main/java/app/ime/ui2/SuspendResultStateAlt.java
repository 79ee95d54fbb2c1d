/*
 * Another suspension frame for SettingsMapper.emit with the same resume steps: keep the result,
 * set label's sign bit, then call emit again with null and this frame.
 */
package app.ime.ui2;

import app.asr.SettingsMapper;

import s3.Continuation;

public final class SuspendResultStateAlt extends u3.ContinuationImpl
{
    public final SettingsMapper function;
    public Object result;
    public int label;

    public SuspendResultStateAlt(SettingsMapper settingsMapper, Continuation continuation)
    {
        super(continuation);
        this.function = settingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
