package app.keyboard.ui;

import app.asr.SettingsMapper;

public final class EffectResumeContinuation extends u3.c_2 {

    public Object result;
    public int label;
    public final SettingsMapper owner;

    public EffectResumeContinuation(SettingsMapper SettingsMapper, s3.d_2 continuation) {
        super(continuation);
        this.owner = SettingsMapper;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets only the top bit of label and keeps the lower bits, then re-enters owner.emit with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
