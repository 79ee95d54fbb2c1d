// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt: LocalDensity (f), LocalLayoutDirection (l), LocalFocusManager (g), LocalFontFamilyResolver (i), LocalSoftwareKeyboardController (n), LocalGraphicsContext (e), LocalUriHandler (q).
package D0;

public final class y0_2 {
    /** LocalDensity: the display's density and font scale */
    public static final R.R0_2 f = new R.R0_2(() -> {
        android.content.res.Resources r = android.content.res.Resources.getSystem();
        return new X0.c_2(r.getDisplayMetrics().density, r.getConfiguration().fontScale);
    });
    /** LocalLayoutDirection */
    public static final R.R0_2 l = new R.R0_2(() -> X0.k_2.Ltr);
    public static final R.R0_2 e = new R.R0_2(() -> null);
    public static final R.R0_2 g = new R.R0_2(() -> null);
    public static final R.R0_2 i = new R.R0_2(() -> null);
    public static final R.R0_2 n = new R.R0_2(() -> null);
    public static final R.R0_2 q = new R.R0_2(() -> null);

    private y0_2() {
    }
}
