/*
 * Holds one static Z.a_2 built from 1896817425, WizardButtonRenderer.addWithPlusButton and false.
 */
package app.ui2;

public abstract class ChatMessage {

    public static final Z.a_2 fieldComposable = new Z.a_2(1896817425, WizardButtonRenderer.addWithPlusButton, false);
}
