/*
 * Continuation object for SettingsMapper.emit: on resumption it keeps the incoming value in
 * result, sets the top bit of label, and calls emit(null, this) again with itself.
 */
package app.keyboard.ui2;

import app.asr.SettingsMapper;

public final class RetryingContinuation extends u3.c_2 {
    public Object result;
    public int label;
    public final SettingsMapper this$0;

    public RetryingContinuation(SettingsMapper settingsMapper, s3.d_2 continuation) {
        super(continuation);
        this.this$0 = settingsMapper;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
