package app.keyboard.ui2;

/**
 * Constant sizes set once when the class loads and never reassigned.
 */
public abstract class DialogSizes {
    public static final float sizeLarge;
    public static final float sizeMedium;
    public static final float sizeSmall;

    static {
        sizeSmall = 54;
        sizeLarge = 72;
        sizeMedium = 48;
    }
}
