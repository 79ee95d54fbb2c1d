/*
 * Four static Z.a_2 values; the first three wrap WizardButtonRenderer members, and labelComposable
 * wraps ProperNounLabelContent.ExampleChatTip, case 7.
 */
package app.ui2;

public abstract class ProperNounMixedComposables {

    public static final Z.a_2 spellingComposable = new Z.a_2(-1564093988, WizardButtonRenderer.restoreButton, false);
    public static final Z.a_2 aliasComposable = new Z.a_2(856571521, WizardButtonRenderer.ignoreButton, false);
    public static final Z.a_2 pronunciationComposable = new Z.a_2(-1285864840, WizardButtonRenderer.enterTableButton, false);
    public static final Z.a_2 labelComposable = new Z.a_2(-615550931, ProperNounLabelContent.ExampleChatTip, false);
}
