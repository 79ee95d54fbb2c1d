// Stand-in for androidx.compose.material3.tokens.ColorDarkTokens under an invented name: Material 3's baseline dark values of the slots the files read.
package tokens;

/**
 * Only some of the dark colour slots are held here, as plain longs, while Compose's
 * ColorDarkTokens holds every slot of the scheme.
 */
public final class DarkColorTokens {
    public static final long primaryContainer = k0.t_2.d(0xFF4F378B);
    public static final long onPrimaryContainer = k0.t_2.d(0xFFEADDFF);
    public static final long inversePrimary = k0.t_2.d(0xFF6750A4);
    public static final long secondaryContainer = k0.t_2.d(0xFF4A4458);
    public static final long onSecondaryContainer = k0.t_2.d(0xFFE8DEF8);
    public static final long tertiary = k0.t_2.d(0xFFEFB8C8);
    public static final long onTertiary = k0.t_2.d(0xFF492532);
    public static final long tertiaryContainer = k0.t_2.d(0xFF633B48);
    public static final long onTertiaryContainer = k0.t_2.d(0xFFFFD8E4);
    public static final long inverseSurface = k0.t_2.d(0xFFE6E0E9);
    public static final long inverseOnSurface = k0.t_2.d(0xFF322F35);
    public static final long errorContainer = k0.t_2.d(0xFF8C1D18);
    public static final long onErrorContainer = k0.t_2.d(0xFFF9DEDC);
    public static final long scrim = k0.t_2.d(0xFF000000);
    public static final long surfaceBright = k0.t_2.d(0xFF3B383E);
    public static final long surfaceContainer = k0.t_2.d(0xFF211F26);
    public static final long surfaceContainerHigh = k0.t_2.d(0xFF2B2930);
    public static final long surfaceContainerHighest = k0.t_2.d(0xFF36343B);
    public static final long surfaceContainerLow = k0.t_2.d(0xFF1D1B20);
    public static final long surfaceContainerLowest = k0.t_2.d(0xFF0F0D13);
    public static final long surfaceDim = k0.t_2.d(0xFF141218);

    private DarkColorTokens() {
    }
}
