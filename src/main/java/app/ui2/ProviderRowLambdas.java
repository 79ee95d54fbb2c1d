/*
 * Creates seven shared Z.a_2 objects once, at class load. Each combines a fixed integer with
 * content taken from ProperNounLabelContent or WizardButtonRenderer.
 */
package app.ui2;

public abstract class ProviderRowLambdas {
    public static final Z.a_2 saveRowLambda;
    public static final Z.a_2 deleteRowLambda;
    public static final Z.a_2 providerRowLambda;
    public static final Z.a_2 apiKeyRowLambda;
    public static final Z.a_2 modelRowLambda;
    public static final Z.a_2 baseUrlRowLambda;
    public static final Z.a_2 templateRowLambda;

    static {
        providerRowLambda = new Z.a_2(-1356224992, ProperNounLabelContent.ClaimTrialDuration, false);
        apiKeyRowLambda = new Z.a_2(-1151581432, WizardButtonRenderer.retryReadButton, false);
        modelRowLambda = new Z.a_2(1340427983, ProperNounLabelContent.UseActivationCode, false);
        baseUrlRowLambda = new Z.a_2(-690566406, ProperNounLabelContent.ActivationCode, false);
        templateRowLambda = new Z.a_2(226948145, WizardButtonRenderer.activationCodeButton, false);
        // Each field takes exactly the content named on its line. For example, saveRowLambda is
        // built from confirmDeleteButton and deleteRowLambda from cancelButton, so check the right
        // side before reusing a field.
        saveRowLambda = new Z.a_2(-88719442, WizardButtonRenderer.confirmDeleteButton, false);
        deleteRowLambda = new Z.a_2(-1858191056, WizardButtonRenderer.cancelButton, false);
    }
}
