package app.quicknote2;

/**
 * The note's layout menu's fixed piece, built once (the composable singleton ContentLambda kind 0
 * names): e the text of the row shown while the note has a layout. A plain word, as no file names it.
 */
public final class q_2 {
    public static final Z.a_2 e = new Z.a_2(-1146334490, (kotlin.jvm.functions.Function2) (composer, changed) -> {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        } else {
            O.e3_2.b("更多", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }, false);

    private q_2() {
    }
}
