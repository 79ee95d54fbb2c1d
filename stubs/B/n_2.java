// Stands in for the lazy grid's restart lambda (LazyGrid's) under its minified name: recomposing runs
// KeyboardUtils.renderPanel, the R8 bag's copy of the grid, again with the same arguments.
package B;

import kotlin.jvm.functions.Function1;

/**
 * Keeps each argument of one grid call; k casts its second argument to Integer without using it,
 * and passes changed with its lowest bit set, both masks through R.d_2.e0.
 */
public final class n_2 implements C3.d_2 {
    public final d0.q_2 modifier;
    public final F_2 state;
    public final d_2 slots;
    public final z.b0_2 contentPadding;
    public final boolean reverseLayout;
    public final w.Y_2 flingBehavior;
    public final boolean userScrollEnabled;
    public final z.l_2 horizontalArrangement;
    public final z.i_2 verticalArrangement;
    public final Function1 content;
    public final int changed;
    public final int changed1;

    public n_2(d0.q_2 modifier, F_2 state, d_2 slots, z.b0_2 contentPadding, boolean reverseLayout, w.Y_2 flingBehavior,
            boolean userScrollEnabled, z.l_2 horizontalArrangement, z.i_2 verticalArrangement, Function1 content,
            int changed, int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.slots = slots;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        app.quicknote2.KeyboardUtils.renderPanel(modifier, state, slots, contentPadding, reverseLayout, flingBehavior,
                userScrollEnabled, horizontalArrangement, verticalArrangement, content, (R.p_2) composer,
                R.d_2.e0(changed | 1), R.d_2.e0(changed1));
        return kotlin.Unit.INSTANCE;
    }
}
