/*
 * Holds a callback and a ProperNounSource value so that a later call to b(), the method this class
 * provides for C3.a_2, hands that value to the callback. The constructor only stores its three
 * arguments.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class ActionRunner2 implements C3.a_2 {
    public final Function1 $onAction;
    public final ProperNounSource $option;
    /**
     * Selects a branch of the switch in b(). Both branches run the same two steps, so its value
     * never changes the outcome.
     */
    public final int $topLevel;

    public ActionRunner2(Function1 onAction, ProperNounSource role, int topLevel) {
        this.$topLevel = topLevel;
        this.$onAction = onAction;
        this.$option = role;
    }

    @Override
    public final Object b() {
        // Every topLevel value takes the same path: onAction receives the captured role, then
        // kotlin.Unit.INSTANCE is returned.
        switch (this.$topLevel) {
            case 0: {
                this.$onAction.invoke(this.$option);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.$onAction.invoke(this.$option);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
