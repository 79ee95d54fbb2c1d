/*
 * Holds settings layout constants fixed once in the static initializer: float spacings, sizes and
 * alpha values, plus long values produced by AppSupport.packIntBits.
 */
package app.ui2;

public abstract class SettingsDimens {
    public static final long captionColor;
    public static final float captionSize;
    public static final float contentPadding;
    public static final float disabledAlpha;
    public static final long dividerColor;
    public static final long fontSize;
    public static final float expandedHeight;
    public static final float headerSpacing;
    public static final float hoverAlpha;
    public static final float itemSpacing;
    public static final float pressedAlpha;
    public static final float rowSpacing;

    public static final float smallSpacing;
    public static final long titleColor;

    static {
        headerSpacing = 24;
        rowSpacing = 18;
        contentPadding = 16;
        expandedHeight = 38;
        itemSpacing = 20;
        smallSpacing = 14;
        captionSize = 13;
        // titleColor and captionColor hold packIntBits(16) and packIntBits(13), the same values
        // IconTitleBlock uses for its title and subtitle text sizes; fontSize and dividerColor use
        // 11 and 12.
        titleColor = AppSupport.packIntBits(16);
        captionColor = AppSupport.packIntBits(13);
        disabledAlpha = 0.68F;
        fontSize = AppSupport.packIntBits(11);
        dividerColor = AppSupport.packIntBits(12);
        pressedAlpha = 0.62F;
        hoverAlpha = 0.72F;
    }

    public static long getCaptionColor() {
        return captionColor;
    }
}
