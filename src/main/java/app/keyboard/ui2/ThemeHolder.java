/*
 * Mutable box for one LetterKeyTouchEvidence, null until a caller assigns it.
 */
package app.keyboard.ui2;

public final class ThemeHolder {
    public LetterKeyTouchEvidence theme;
}
