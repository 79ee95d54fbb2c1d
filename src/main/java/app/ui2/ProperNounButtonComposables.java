/*
 * One static Z.a_2 built from -1949571210 and WizardButtonRenderer.settingsRowA.
 */
package app.ui2;

public abstract class ProperNounButtonComposables {

    public static final Z.a_2 chipComposable = new Z.a_2(-1949571210, WizardButtonRenderer.settingsRowA, false);
}
