/*
 * Two choices of character set for the keyboard: symbols or letters.
 */
package app.keyboard.ui2;

public enum CharacterSet {
    Symbol,
    Letter
}
