package app.keyboard.ui2;

/**
 * The composition local that carries the keyboard's AccentColors down to KeyColors.KeyboardTheme.
 * Outside any provider it gives AccentColors.DEFAULT.
 */
public abstract class AccentColorLocals {
    public static final R.R0_2 localAccentColors = new R.R0_2(() -> AccentColors.DEFAULT);
}
