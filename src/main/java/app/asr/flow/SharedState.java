/*
 * Three shared Function0 instances of arity 0. OFFSET_ONE builds a new SelectionOffset(1L) on each
 * call, NULL_VALUE returns null and NO_SELECTION returns NoSelection.INSTANCE.
 */
package app.asr.flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedState extends Lambda implements Function0 {
    public static final SharedState OFFSET_ONE = new SharedState(0, 0);
    public static final SharedState NULL_VALUE = new SharedState(0, 1);
    public static final SharedState NO_SELECTION = new SharedState(0, 2);
    public final int id;

    public SharedState(int i, int i1) {
        super(i);
        this.id = i1;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new SelectionOffset(1L);
            case 1:
                return null;
            default:
                return NoSelection.INSTANCE;
        }
    }
}
