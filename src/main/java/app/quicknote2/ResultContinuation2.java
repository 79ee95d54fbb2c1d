/*
 * Continuation frame for SettingsMapper.emit. o stores the resumed result, sets the sign bit of
 * label to mark the frame as resumed, and calls emit again with this frame so that emit continues
 * from where it suspended.
 */
package app.quicknote2;

import app.asr.SettingsMapper;

public final class ResultContinuation2 extends u3.c_2 {
    public Object result;
    public int label;
    public final SettingsMapper flow;

    public ResultContinuation2(SettingsMapper settingsMapper, s3.d_2 continuation) {
        super(continuation);
        this.flow = settingsMapper;
    }

    @Override
    public final Object o(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
