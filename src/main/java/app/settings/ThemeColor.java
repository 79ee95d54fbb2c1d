/*
 * Five theme color constants with no data beyond name and ordinal.
 */
package app.settings;

public enum ThemeColor {
    DreamBlue,
    SageGreen,
    StarPink,
    SunsetOrange,
    VividPurple;

    ThemeColor() {
    }
}
