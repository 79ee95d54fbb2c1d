package G2;

import kotlin.jvm.functions.Function1;

/**
 * A chip's content over a value and a callback, picked by kind; kind 11 (StoreUpdate.TagChipRow)
 * shows the tag, and a click on it hands the tag to the callback.
 */
public final class A_2 implements kotlin.jvm.functions.Function2 {
    public final Object value;
    public final int kind;
    public final Object callback;

    public A_2(Object value, int kind, Object callback) {
        this.value = value;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        } else {
            String tag = (String) this.value;
            C3.a_2 onClick = () -> {
                ((Function1) this.callback).invoke(tag);
                return kotlin.Unit.INSTANCE;
            };
            d0.q_2 modifier = androidx.compose.foundation.layout.a_2.j(n4.d_2.a0(d0.n_2.a, onClick), 10, 4);
            O.e3_2.b(tag, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
