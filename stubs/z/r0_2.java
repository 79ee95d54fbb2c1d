// Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder: the window insets of a composition (all zero: no system bars under the stand-in).
package z;

import java.util.WeakHashMap;

public final class r0_2 {
    /** The holders by view (WindowInsetsHolder.viewMap). */
    public static final WeakHashMap v = new WeakHashMap();
    private static final r0_2 NONE = new r0_2();

    /** systemBars, navigationBars, safeDrawing: each an inset of 0 on every side. */
    public final Insets d = new Insets("navigationBars");
    public final Insets e = new Insets("systemBars");
    public final Insets k = new Insets("safeDrawing");

    static r0_2 current() {
        return NONE;
    }

    /** Stand-in for androidx.compose.foundation.layout.WindowInsets: insets of 0 on every side. */
    public static class Insets {
        public final String name;

        public Insets(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
