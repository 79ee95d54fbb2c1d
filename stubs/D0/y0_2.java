// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt: LocalDensity (f), LocalLayoutDirection (l), LocalFocusManager (g), LocalFontFamilyResolver (i), LocalSoftwareKeyboardController (n), LocalGraphicsContext (e), LocalUriHandler (q).
package D0;

public final class y0_2 {
    /** LocalDensity */
    public static final R.R0_2 f = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    /** LocalLayoutDirection */
    public static final R.R0_2 l = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
    public static final R.R0_2 e = new R.R0_2(() -> null);
    /** LocalFocusManager: no node takes focus under the stand-in, so there is none to clear or move */
    public static final R.R0_2 g = new R.R0_2(() -> new i0.g_2() {
        @Override
        public void a(boolean force) {
            // No focused node: nothing to clear.
        }

        @Override
        public boolean b(int focusDirection) {
            return false;
        }
    });
    public static final R.R0_2 i = new R.R0_2(() -> null);
    /** LocalSoftwareKeyboardController: no text field opens an input session under the stand-in, so no keyboard is up to hide or show */
    public static final R.R0_2 n = new R.R0_2(() -> new c1_2() {
        @Override
        public void a() {
            // No input session: the keyboard is not up.
        }

        @Override
        public void b() {
            // No input session to show a keyboard for.
        }
    });
    public static final R.R0_2 q = new R.R0_2(() -> null);

    private y0_2() {
    }
}
