/*
 * Wraps an action behind an enabled flag, with behaviour picked by kind: kinds 0 and 1 run the
 * action only when enabled and return Unit.
 */
package app.keyboard.ui2;

public final class ConditionalAction implements C3.a_2 {
    public final int kind;
    public final boolean $enabled;
    public final C3.a_2 $action;

    public ConditionalAction(boolean enabled, C3.a_2 action, int kind) {
        this.kind = kind;
        this.$enabled = enabled;
        this.$action = action;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                if (this.$enabled) {
                    this.$action.b();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (this.$enabled) {
                    this.$action.b();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind returns false without calling the action when disabled; otherwise
                // the action's result is cast to Boolean and unboxed.
                return this.$enabled && (Boolean) this.$action.b();
        }
    }
}
