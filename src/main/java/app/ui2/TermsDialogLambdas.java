package app.ui2;

/**
 * The user terms page's content lambdas: the add button's content (iconContent, the Add icon and
 * the plain word 添加; its click opens the empty term dialog).
 */
public final class TermsDialogLambdas {
    public static final Z.a_2 iconContent = new Z.a_2(-1249468327, (C3.d_2) (composer, changed) -> {
        androidx.compose.runtime.ScreenTree.add("icon").value = SettingsComposables.addIcon();
        androidx.compose.runtime.ScreenTree.add("text", "添加");
        return kotlin.Unit.INSTANCE;
    }, false);

    private TermsDialogLambdas() {
    }
}
