// Stand-in for androidx.compose.foundation.layout's composables that R8 put together: Spacer (b), BoxWithConstraints (a) and the window-insets padding modifier (h).
package z;

import androidx.compose.runtime.ScreenTree;

public final class f_2 {
    private f_2() {
    }

    /** Spacer(modifier) */
    public static void b(Object composer, androidx.compose.ui.Modifier modifier) {
        C0.Nodes.leaf("spacer", null, modifier);
    }

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content): content gets the screen's size as constraints. */
    public static void a(androidx.compose.ui.Modifier modifier, d0.i_2 contentAlignment, boolean propagateMinConstraints, Object content, Object composer, int changed) {
        C0.Nodes.open("box", modifier);
        try {
            android.util.DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
            X0.c_2 density = new X0.c_2(dm.density, android.content.res.Resources.getSystem().getConfiguration().fontScale);
            long constraints = X0.a_2.k(0, dm.widthPixels, 0, dm.heightPixels);
            C0.Nodes.call(content, new u_2(constraints, density), composer, 0);
        } finally {
            ScreenTree.close();
        }
    }

    /** Modifier.windowInsetsPadding(safeDrawing) (insets are zero under the stand-in) */
    public static d0.q_2 h(androidx.compose.ui.Modifier modifier) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("windowInsetsPadding"));
    }
}
