/*
 * Defers a one-argument call: b() applies the stored action to the stored QuickNote and returns
 * Unit, so the pair can be passed wherever a C3.a_2 is taken.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable implements C3.a_2 {
    public final int kind;
    public final Function1 action;
    public final QuickNote target;

    public DispatchRunnable(Function1 action, QuickNote target, int kind) {
        this.kind = kind;
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object b() {
        // kind does not change the outcome: each case, default included, makes the same single
        // call on target and returns Unit.
        switch (kind) {
            case 0:
                this.action.invoke(this.target);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke(this.target);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke(this.target);
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke(this.target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
