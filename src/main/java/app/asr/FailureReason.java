/*
 * Base for failure reasons, holding one reason value. The String constructor stores a string code.
 * The int constructor stores either a mutable state starting at false (for 2) or a new empty
 * LinkedHashMap (for any other value).
 */
package app.asr;

import java.util.LinkedHashMap;

public abstract class FailureReason {
    public final Object reason;

    /**
     * Only 2 is singled out. Every other value, including 0 and negatives, gets its own fresh
     * empty map.
     */
    public FailureReason(int i) {
        switch (i) {
            case 2:
                this.reason = R.SnapshotStateKt.mutableStateOf(Boolean.FALSE, R.T_2.i);
                return;
            default:
                this.reason = new LinkedHashMap();
                return;
        }
    }

    public FailureReason(String reason) {
        this.reason = reason;
    }

    // The operations below are unsupported unless a subclass overrides them.
    public Object getState() {
        throw new UnsupportedOperationException();
    }

    public Object getSnapshot() {
        throw new UnsupportedOperationException();
    }

    public void setState(Object state) {
        throw new UnsupportedOperationException();
    }

    public void onEvent(t.r0_2 event) {
        throw new UnsupportedOperationException();
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }
}
