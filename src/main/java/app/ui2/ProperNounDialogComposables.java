/*
 * Three static Z.a_2 values: the first two take ProperNounLabelContent cases 5 and 6, and
 * hintDialogComposable takes a WizardButtonRenderer member.
 */
package app.ui2;

public abstract class ProperNounDialogComposables {

    public static final Z.a_2 dialogComposable = new Z.a_2(-1046060021, ProperNounLabelContent.VersionUpdate, false);
    public static final Z.a_2 dialogConfirmComposable = new Z.a_2(-747828468, ProperNounLabelContent.ReturnButton, false);
    public static final Z.a_2 hintDialogComposable = new Z.a_2(-1779544925, WizardButtonRenderer.cancelOutlinedButton, false);
}
