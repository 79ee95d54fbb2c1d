/*
 * Stores the value a resumed call receives, sets the sign bit of label, and calls owner.emit
 * again, passing itself, so emit carries on from its recorded label.
 */
package app.settings;

import app.asr.SettingsMapper;

public final class DecodeContinuation extends u3.c_2 {
    public Object result;
    public int label;
    public final SettingsMapper owner;

    public DecodeContinuation(SettingsMapper _this, s3.d_2 continuation) {
        super(continuation);
        this.owner = _this;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Mark the call as resumed before re-entering it.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
