/*
 * One static Z.a_2 built from -364675995 and WizardButtonRenderer.settingsRowB.
 */
package app.ui2;

public abstract class ProperNounTextComposables {

    public static final Z.a_2 inputComposable = new Z.a_2(-364675995, WizardButtonRenderer.settingsRowB, false);
}
