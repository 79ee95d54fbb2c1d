package W2;

/**
 * The activation code dialog's fixed piece, built once (the composable singleton the dialog's
 * text content, ContentLambda kind 1, names): d the code field's label. A plain word, as no file
 * names it.
 */
public final class b0_2 {
    public static final Z.a_2 d = new Z.a_2(-1046252501, (kotlin.jvm.functions.Function2) (composer, changed) -> {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        } else {
            O.e3_2.b("激活码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }, false);

    private b0_2() {
    }
}
