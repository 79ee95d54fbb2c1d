package app.ime;

/**
 * Typing modes; EditorPolicySnapshot requires DirectSafe for the two strictest privacy levels.
 */
public enum TypingMode {
    ChinesePreferred,
    EnglishPreferred,
    EnglishExactOnly,
    DirectSafe;

    TypingMode() {
    }
}
