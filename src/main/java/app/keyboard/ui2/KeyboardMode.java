/*
 * Enum of three constants with no fields or methods of its own.
 */
package app.keyboard.ui2;

public enum KeyboardMode {
    FullKeyboard,
    Pending,
    Legacy;
}
