package G2;

/**
 * A text content over one held value, picked by kind; kind 1 (the overflow menu row of
 * ContentLambda kind 0) shows the entry's label.
 */
public final class d3_2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;

    public d3_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        } else {
            O.e3_2.b(((app.quicknote2.r3_2) this.value).a, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
        }
        return o3.y_2.a;
    }
}
