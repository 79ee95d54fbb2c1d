/*
 * Adds each incoming offset to a running total in shared state and reports every whole period
 * crossed as a callback of 1 or -1, keeping the remainder for later calls.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

public final class WrapOffsetAction implements C3.d_2 {

    public final D3.t_2 state;

    public final float period;

    public final Function1 callback;

    public WrapOffsetAction(D3.t_2 state, float period, Function1 callback) {
        this.state = state;
        this.period = period;
        this.callback = callback;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        w0.p_2 input = (w0.p_2) obj;
        j0.c_2 offset = (j0.c_2) obj2;
        input.a();
        D3.t_2 ref = this.state;
        // The total persists across calls, so small offsets add up until they cross a period.
        ref.d = ref.d + j0.c_2.d(offset.a);
        // Emit one step per full period travelled, keeping the remainder.
        while (ref.d >= this.period) {
            this.callback.invoke(1);
            ref.d -= this.period;
        }
        // For example, with period 10 and a total of -23, this loop calls back -1 twice and leaves
        // -3.
        while (ref.d <= (-this.period)) {
            this.callback.invoke(-1);
            ref.d += this.period;
        }
        return kotlin.Unit.INSTANCE;
    }
}
