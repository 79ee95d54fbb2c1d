/*
 * Three static Z.a_2 values, each built from a fixed int, a content object and false; only
 * testComposable takes a ProperNounLabelContent constant.
 */
package app.ui2;

public abstract class ProperNounActionComposables {

    public static final Z.a_2 statusComposable = new Z.a_2(2083598552, WizardButtonRenderer.returnSettingsButton, false);
    public static final Z.a_2 testComposable = new Z.a_2(-355364512, ProperNounLabelContent.UnsavedConfigMessage, false);
    public static final Z.a_2 hintComposable = new Z.a_2(634068170, WizardButtonRenderer.previousStepButton, false);
}
