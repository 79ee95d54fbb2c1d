package app.keyboard.ui2;

/**
 * A key's colour tier. ComponentsKt reads the ordinal: Char keys take the primary key background,
 * Function and Action keys the secondary one, and only Action draws its content in the scheme's
 * primary colour.
 */
public enum ButtonVariant {
    Char,
    Function,
    Action
}
