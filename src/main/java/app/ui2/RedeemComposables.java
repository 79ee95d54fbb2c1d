package app.ui2;

/**
 * Holder of the try-and-validate page's body, built once at class load and shared: the page's
 * padded content (WizardButtonRenderer.paddingContent) lays it inside the scaffold's padding.
 */
public abstract class RedeemComposables {

    /** The try-out body, AsrSettingsUi.TrialScreen (ProperNounLabelContent.ProcessorSection). */
    public static final Z.a_2 lambda3 = new Z.a_2(-1380457934, ProperNounLabelContent.ProcessorSection, false);
}
