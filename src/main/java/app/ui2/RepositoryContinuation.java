/*
 * A continuation for SettingsMapper.emit: it stores the resumed result, sets the sign bit of label
 * and calls emit(null, this) again to continue.
 */
package app.ui2;

import app.asr.SettingsMapper;

public final class RepositoryContinuation extends u3.c_2 {
    public Object result;
    public int label;
    public final SettingsMapper mapper;

    public RepositoryContinuation(SettingsMapper aVar, s3.d_2 continuation) {
        super(continuation);
        this.mapper = aVar;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
