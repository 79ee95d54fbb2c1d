/*
 * Two layout constants, Qwerty and NineGrid, with no data beyond name and ordinal.
 */
package app.settings;

public enum KeyboardLayout {
    Qwerty,
    NineGrid;

    KeyboardLayout() {
    }
}
