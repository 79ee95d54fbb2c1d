/*
 * Builds the keyboard's color schemes once in a static initializer and exposes composable helpers
 * that read them. Fixed ARGB constants and dark-theme tokens fill a dark base scheme and a light
 * base scheme. Each base scheme is then copied with the default accent and with either the divider
 * or the shadow color, giving darkScheme and lightScheme. KeyboardTheme picks one of those two
 * from the current dark setting, swaps in the accent from the accent composition local when it
 * differs, and provides the result to its content. The other methods read the provided scheme, the
 * density or the dark setting to return a single color or a capped text size.
 */
package app.keyboard.ui2;

import app.ui2.UiHelpers;
import app.state2.ComposableLambda;
import graphics.ColorValues;
import graphics.Colors;
import material.ColorScheme;
import material.ColorSchemeDefaults;
import material.ThemeProvider;
import app.keyboard.CompositionLocals;
import ranges.RangeUtils;
import androidx.compose.runtime.Composer;
import runtime.ProvidableCompositionLocal;
import runtime.RecomposeScope;
import tokens.DarkColorTokens;
import unit.DensityScope;

public abstract class KeyColors {
    public static final ColorScheme primaryScheme;
    public static final ColorScheme secondaryScheme;
    public static final long dividerColor;
    public static final long shadowColor;
    public static final ColorScheme lightScheme;
    public static final ColorScheme darkScheme;

    static {
        long cv = Colors.white;
        long cv2 = Colors.black;
        // Fixed ARGB values passed to fromArgb; several fill more than one scheme argument, e.g.
        // c1 appears twice in primaryScheme and c3 and c4 each appear twice.
        long c1 = ColorValues.fromArgb(4283071743L);
        long c2 = ColorValues.fromArgb(4282215402L);
        long c3 = ColorValues.fromArgb(4281019182L);
        long c4 = ColorValues.fromArgb(4293783021L);
        long c5 = ColorValues.fromArgb(4286559118L);
        long c6 = ColorValues.fromArgb(4293939280L);
        long c7 = ColorValues.fromArgb(4294967295L);
        long c8 = ColorValues.fromArgb(4280229666L);
        long c9 = ColorValues.fromArgb(4284389235L);
        long ca = ColorValues.fromArgb(4291246650L);
        long cb = ColorValues.fromArgb(4282006078L);
        long cc = ColorValues.fromArgb(4291809236L);
        long cd = ColorValues.fromArgb(4285164144L);
        long ce = ColorValues.fromArgb(4282532422L);
        long cf = ColorValues.fromArgb(4293256682L);
        long cg = ColorValues.fromArgb(4285164144L);
        long ch = ColorValues.fromArgb(4287532691L);
        long ci = ColorValues.fromArgb(4291940822L);
        ProvidableCompositionLocal schemeLocal = ColorSchemeDefaults.localColorScheme;
        long primaryContainer = DarkColorTokens.primaryContainer;
        long onPrimaryContainer = DarkColorTokens.onPrimaryContainer;
        long inversePrimary = DarkColorTokens.inversePrimary;
        long secondaryContainer = DarkColorTokens.secondaryContainer;
        long onSecondaryContainer = DarkColorTokens.onSecondaryContainer;
        long tertiary = DarkColorTokens.tertiary;
        long onTertiary = DarkColorTokens.onTertiary;
        long tertiaryContainer = DarkColorTokens.tertiaryContainer;
        long onTertiaryContainer = DarkColorTokens.onTertiaryContainer;
        long inverseSurface = DarkColorTokens.inverseSurface;
        long inverseOnSurface = DarkColorTokens.inverseOnSurface;
        long errorContainer = DarkColorTokens.errorContainer;
        long onErrorContainer = DarkColorTokens.onErrorContainer;
        long scrim = DarkColorTokens.scrim;
        long surfaceBright = DarkColorTokens.surfaceBright;
        long surfaceContainerHigh = DarkColorTokens.surfaceContainerHigh;
        long surfaceContainerHighest = DarkColorTokens.surfaceContainerHighest;
        long surfaceContainerLow = DarkColorTokens.surfaceContainerLow;
        long surfaceContainerLowest = DarkColorTokens.surfaceContainerLowest;
        long surfaceDim = DarkColorTokens.surfaceDim;
        long surfaceContainer = DarkColorTokens.surfaceContainer;
        // Dark base scheme
        primaryScheme = new ColorScheme(c1, cv, primaryContainer, onPrimaryContainer, inversePrimary, c5, cv2,
                secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                c3, c4, c3, c4, cb, cc, c1, inverseSurface, inverseOnSurface, c6, cv, errorContainer, onErrorContainer,
                cd, ce, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                surfaceContainerLow, surfaceContainerLowest, surfaceDim);
        // Light base scheme
        secondaryScheme = ColorSchemeDefaults.lightColorScheme(
                c2, cv, 0L, 0L, c9, cv, 0L, 0L, c7, c8, c7, c8, cf, cg, 0L, 0L, ca, cv, ch, ci, -214425700);

        dividerColor = ColorValues.fromArgb(4293125610L);
        shadowColor = ColorValues.fromArgb(4280295716L);

        // Base schemes with the default accent and the divider/shadow colors applied
        AccentColors defaults = AccentColors.DEFAULT;
        // Both copies pass the same trailing int. They differ only in the base scheme, in the
        // accent (lightAccent or darkAccent of AccentColors.DEFAULT) and in whether dividerColor
        // or shadowColor fills the two positions after the four zeros.
        lightScheme = ColorScheme.copy(secondaryScheme, defaults.lightAccent, 0L, 0L, 0L, 0L, dividerColor,
                dividerColor, 0L, 0L, 0L, 0L, 0L, -40962);
        darkScheme = ColorScheme.copy(primaryScheme, defaults.darkAccent, 0L, 0L, 0L, 0L, shadowColor, shadowColor,
                0L, 0L, 0L, 0L, 0L, -40962);

        ColorValues.fromArgb(4281306367L);
        ColorValues.fromArgb(4279552184L);
        ColorValues.fromArgb(4289944831L);
    }

    /**
     * Runs content under the light or dark keyboard scheme. It opens a restart group and works out
     * from changed whether content is new. It skips when nothing changed and otherwise provides
     * the chosen scheme. The restart block stored at the end lets the runtime call it again with
     * the same content and flags.
     */
    public static final void KeyboardTheme(ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(2100951247);
        int dirty;
        // When the caller left content's slot (mask 6) unset, the instance is compared with the
        // last call: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when bit 1 is set and bit 0 is clear. With content unchanged, dirty is
        // changed | 2, so (dirty & 3) is 2 when changed's bit 0 is clear. A new content gives 4,
        // and (4 & 3) is 0, so the body runs.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean dark = UiHelpers.isDarkTheme(composer);
            AccentColors accentColors = (AccentColors) composer.consume(AccentColorLocals.localAccentColors);
            // The same dark flag picks both the scheme and the accent, so lightScheme is only
            // compared with lightAccent and darkScheme with darkAccent. The last argument, dirty
            // << 9 & 0x1c00, moves content's slot from bits 1-3 to bits 10-12, the slot of
            // provide's fourth argument; a changed content (4) becomes 2048.
            ColorScheme scheme = dark ? darkScheme : lightScheme;
            // The scheme is only copied when its primary color differs from the current accent.
            ThemeProvider.provide(Colors.equal(scheme.primary, dark ? accentColors.darkAccent : accentColors.lightAccent)
                    ? scheme
                    : ColorScheme.copy(scheme, dark ? accentColors.darkAccent : accentColors.lightAccent, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -2),
                    null, null, content, composer, dirty << 9 & 0x1c00);
        }
        // When the scope is not null, the stored block keeps content and the caller's original
        // changed value, not dirty, for the next call.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new KindedComposable(content, changed, 0);
        }
    }

    /**
     * Caps the font scale at 1.3 before converting size to sp through the current density. With
     * scale 1.5 and size 16 the product is 1.3 * 16 = 20.8; with scale 1.0 it stays 16. The
     * replace group opened first is closed by end(false) before returning.
     */
    public static final long scaledTextSize(float size, Composer composer) {
        composer.startReplaceGroup(-242788968);
        DensityScope dens = (DensityScope) composer.consume(CompositionLocals.localDensity);
        long packed = dens.toSp(RangeUtils.coerceAtMost(dens.getFontScale(), 1.3F) * size);
        composer.end(false);
        return packed;
    }

    /**
     * Reads primary from the scheme that the localColorScheme composition local holds at this
     * point of composition.
     */
    public static final long primaryColor(Composer composer) {
        ColorScheme scheme = (ColorScheme) composer.consume(ColorSchemeDefaults.localColorScheme);
        return scheme.primary;
    }

    /**
     * Returns the first value in light mode and the second in dark mode. symbolKeyFaceColor and
     * toolKeyFaceColor choose between the same two values, while keyBorderColor has its own pair.
     */
    public static final long keyFaceColor(Composer composer) {
        long color = 4294967295L;
        boolean dark = UiHelpers.isDarkTheme(composer);
        if (dark) color = 4284111455L;
        return ColorValues.fromArgb(color);
    }

    /**
     * onSurface with an alpha of 0.85 applied through Colors.withAlpha.
     */
    public static final long mutedContentColor(Composer composer) {
        ColorScheme scheme = (ColorScheme) composer.consume(ColorSchemeDefaults.localColorScheme);
        return Colors.withAlpha(0.85f, scheme.onSurface);
    }

    public static final long symbolKeyFaceColor(Composer composer) {
        long color = 4294967295L;
        boolean dark = UiHelpers.isDarkTheme(composer);
        if (dark) color = 4284111455L;
        return ColorValues.fromArgb(color);
    }

    public static final long keyBorderColor(Composer composer) {
        long color = 4291218129L;
        boolean dark = UiHelpers.isDarkTheme(composer);
        if (dark) color = 4282203458L;
        return ColorValues.fromArgb(color);
    }

    public static final long contentColor(Composer composer) {
        ColorScheme scheme = (ColorScheme) composer.consume(ColorSchemeDefaults.localColorScheme);
        return scheme.onSurface;
    }

    public static final long surfaceColor(Composer composer) {
        ColorScheme scheme = (ColorScheme) composer.consume(ColorSchemeDefaults.localColorScheme);
        return scheme.surface;
    }

    public static final long toolKeyFaceColor(Composer composer) {
        long color = 4294967295L;
        boolean dark = UiHelpers.isDarkTheme(composer);
        if (dark) color = 4284111455L;
        return ColorValues.fromArgb(color);
    }
}
