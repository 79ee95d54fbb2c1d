/*
 * Keeps dao, result and label for a suspended loadHistorySession call. o() stores the resumed
 * value, ORs the sign bit into label, and calls loadHistorySession again with null arguments and
 * this object.
 */
package app.history.dao;

import app.ui2.SharedHelpersKt;

public final class DaoSuspendContinuation extends u3.c_2 {
    public HistoryDao dao;
    public Object result;
    public int label;

    public DaoSuspendContinuation(s3.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object o(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return SharedHelpersKt.loadHistorySession(null, null, this);
    }
}
