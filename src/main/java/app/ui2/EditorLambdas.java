/*
 * Creates five shared Z.a_2 objects once, when the class loads. Each pairs a fixed integer with
 * content from ProperNounLabelContent or WizardButtonRenderer, so callers read a static field
 * instead of building a new object.
 */
package app.ui2;

public abstract class EditorLambdas {
    public static final Z.a_2 cancelLambda;
    public static final Z.a_2 saveLambda;
    public static final Z.a_2 confirmLambda;
    public static final Z.a_2 clearLambda;
    public static final Z.a_2 deleteLambda;

    static {
        confirmLambda = new Z.a_2(-658468364, ProperNounLabelContent.BackButton, false);
        cancelLambda = new Z.a_2(880807619, WizardButtonRenderer.giveUpButton, false);
        saveLambda = new Z.a_2(1742641221, WizardButtonRenderer.cancelDialogButton, false);
        clearLambda = new Z.a_2(2072362122, ProperNounLabelContent.DiscardChangesPrompt, false);
        deleteLambda = new Z.a_2(-1791688373, ProperNounLabelContent.ReturnLosesUnsaved, false);
    }
}
