package app.ui2;

/**
 * Holder of the keyboard page's "试用与验证" row trailing content, built once at class load: the
 * settings-list row's chevron (WizardButtonRenderer's row renderers all draw it).
 */
public abstract class RedeemPrepareLambdas {

    public static final Z.a_2 trailingContent = new Z.a_2(-1945718310, WizardButtonRenderer.settingsRowC, false);
}
