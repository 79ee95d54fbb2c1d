package W2;

/**
 * The user-terms screen's fixed pieces, built once (the composable singletons StoreUpdate's terms
 * rows, dialogs and search field name): g the clear-all dialog's title, u and v the search field's
 * label and placeholder, j the delete dialog's title
 * (ProperNounLabelContent.DeleteWordPrompt) and k a row's delete icon
 * (ProperNounLabelContent.DeleteButton); a the screen's title (the name the data pages give the
 * user terms) and h the delete dialog's confirm button (WizardButtonRenderer's 删除, as the
 * clear-all dialog's confirm shows it). g, u and v are plain words, as no file names them.
 */
public final class h0_2 {
    public static final Z.a_2 g = new Z.a_2(-1046252431, (kotlin.jvm.functions.Function2) (composer, changed) -> label("清空全部词语？", composer, changed), false);
    public static final Z.a_2 u = new Z.a_2(-1046252434, (kotlin.jvm.functions.Function2) (composer, changed) -> label("搜索", composer, changed), false);
    public static final Z.a_2 v = new Z.a_2(-1046252435, (kotlin.jvm.functions.Function2) (composer, changed) -> label("输入词语", composer, changed), false);
    public static final Z.a_2 j = new Z.a_2(-1046252432, app.ui2.ProperNounLabelContent.DeleteWordPrompt, false);
    public static final Z.a_2 k = new Z.a_2(-1046252433, app.ui2.ProperNounLabelContent.DeleteButton, false);
    public static final Z.a_2 a = new Z.a_2(-1046252436, (kotlin.jvm.functions.Function2) (composer, changed) -> label("自定义词条", composer, changed), false);
    public static final Z.a_2 h = new Z.a_2(-1046252437, app.ui2.WizardButtonRenderer.deleteButton, false);

    private h0_2() {
    }

    private static Object label(String text, Object composer, Object changed) {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        } else {
            O.e3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
