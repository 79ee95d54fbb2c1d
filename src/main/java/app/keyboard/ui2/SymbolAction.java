/*
 * Declares four named action constants, with no fields or behavior of their own.
 */
package app.keyboard.ui2;

public enum SymbolAction {
    Complete,
    Cancel,
    AcceptCurrentDraft,
    ActivateTranslation;

    private SymbolAction() {
    }
}
