/*
 * Resets the d field of the shared state to zero on every call and returns Unit; both switch
 * branches do the same thing, so mode does not change the result.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

public final class ZeroingAction implements Function1 {

    public final int mode;

    public final D3.t_2 state;

    public ZeroingAction(D3.t_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The cast still throws ClassCastException if the argument is not a j0.c_2.
        j0.c_2 offsetUtils = (j0.c_2) obj;
        switch (mode) {
            case 0:
                this.state.d = 0.0f;
                return kotlin.Unit.INSTANCE;
            default:
                this.state.d = 0.0f;
                return kotlin.Unit.INSTANCE;
        }
    }
}
