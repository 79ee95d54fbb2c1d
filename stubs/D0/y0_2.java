// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt: LocalDensity (f), LocalLayoutDirection (l), LocalFocusManager (g), LocalFontFamilyResolver (i), LocalSoftwareKeyboardController (n), LocalGraphicsContext (e), LocalUriHandler (q).
package D0;

public final class y0_2 {
    /** LocalDensity */
    public static final R.R0_2 f = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    /** LocalLayoutDirection */
    public static final R.R0_2 l = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
    public static final R.R0_2 e = new R.R0_2(() -> null);
    public static final R.R0_2 g = new R.R0_2(() -> null);
    public static final R.R0_2 i = new R.R0_2(() -> null);
    public static final R.R0_2 n = new R.R0_2(() -> null);
    public static final R.R0_2 q = new R.R0_2(() -> null);

    private y0_2() {
    }
}
