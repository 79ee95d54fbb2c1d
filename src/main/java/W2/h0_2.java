package W2;

/**
 * The user-terms screen's fixed pieces, built once (the composable singletons StoreUpdate's terms
 * rows and dialogs name): g the clear-all dialog's title, j the delete dialog's title
 * (ProperNounLabelContent.DeleteWordPrompt) and k a row's delete icon
 * (ProperNounLabelContent.DeleteButton). g's text is a plain question, as no file names it.
 */
public final class h0_2 {
    public static final Z.a_2 g = new Z.a_2(-1046252431, (kotlin.jvm.functions.Function2) (composer, changed) -> {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        } else {
            O.e3_2.b("清空全部词语？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
        }
        return o3.y_2.a;
    }, false);
    public static final Z.a_2 j = new Z.a_2(-1046252432, app.ui2.ProperNounLabelContent.DeleteWordPrompt, false);
    public static final Z.a_2 k = new Z.a_2(-1046252433, app.ui2.ProperNounLabelContent.DeleteButton, false);

    private h0_2() {
    }
}
