package app.keyboard.ui2;

/**
 * The keyboard's accent colours, one pair (light theme, dark theme) per accent the settings offer
 * (app.settings.ThemeColor, in its order: DreamBlue, SageGreen, StarPink, SunsetOrange, VividPurple).
 * KeyboardTheme puts the pair's colour for the current theme in the scheme's primary.
 * DreamBlue is the primary of KeyColors' own base schemes and SageGreen their secondary; no file shows
 * the other three, so they are placeholder colours, each dark enough under white text.
 */
public enum AccentColors {
    ACCENT_0(0xFF3D6BEAL, 0xFF4A7CFFL),
    ACCENT_1(0xFF5E9773L, 0xFF7FB38EL),
    ACCENT_2(0xFFC2487EL, 0xFFE07AA6L),
    ACCENT_3(0xFFC8642AL, 0xFFE8894FL),
    ACCENT_4(0xFF7A4FD6L, 0xFF9C7BFFL);

    /** Used where no accent has been provided. */
    public static final AccentColors DEFAULT = ACCENT_0;

    public final long lightAccent;
    public final long darkAccent;

    AccentColors(long lightArgb, long darkArgb) {
        this.lightAccent = graphics.ColorValues.fromArgb(lightArgb);
        this.darkAccent = graphics.ColorValues.fromArgb(darkArgb);
    }
}
