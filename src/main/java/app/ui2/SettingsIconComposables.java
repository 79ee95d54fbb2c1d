package app.ui2;

/**
 * Fixed icon contents of settings buttons, built once (the composable singletons
 * SettingsContentBuilder names): lambda20 the search field's clear button icon (kind 12), lambda2 the icon of kind 13's
 * button, a page's back button as kind 14's is (no file builds kind 13): ProperNounLabelContent.ReturnButton.
 */
public final class SettingsIconComposables {
    public static final Z.a_2 lambda20 = new Z.a_2(-665356059, (kotlin.jvm.functions.Function2) (composer, changed) -> {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        } else {
            O.D0_2.a(n4.l_2.F(), "清除", null, 0L, c, 48, 12);
        }
        return kotlin.Unit.INSTANCE;
    }, false);

    public static final Z.a_2 lambda2 = new Z.a_2(-665356060, ProperNounLabelContent.ReturnButton, false);

    private SettingsIconComposables() {
    }
}
