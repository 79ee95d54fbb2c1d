// Stand-in for androidx.compose.material3.AppBarKt (TopAppBar): a top-bar node with navigation icon, title and actions.
package O;

public final class w_2 {
    private w_2() {
    }

    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors) */
    public static void a(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight, Object windowInsets, Object colors,
            Object composer, int changed, int mask) {
        C0.Nodes.open("topbar", C0.Nodes.mod(modifier));
        try {
            C0.Nodes.slot(navigationIcon, composer, 0);
            C0.Nodes.slot(title, composer, 0);
            C0.Nodes.slot(actions, z.l0_2.a, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
