/*
 * Holds three fixed size constants, assigned once in a static initializer and read as plain
 * floats.
 */
package app.keyboard.ui2;

public abstract class DialogSizes {
    public static final float sizeLarge;
    public static final float sideButtonWidth;
    public static final float sideButtonInset;

    static {
        sideButtonInset = 54;
        sizeLarge = 72;
        sideButtonWidth = 48;
    }
}
