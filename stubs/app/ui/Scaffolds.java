// Stand-in for androidx.compose.material3.AppBarKt (TopAppBar) under the invented name app.ui.Scaffolds (the same top-bar node as O.w_2).
package app.ui;

public final class Scaffolds {
    private Scaffolds() {
    }

    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors) */
    public static void Scaffold(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight, Object windowInsets,
            Object colors, Object composer, int changed, int mask) {
        O.w_2.a(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, mask);
    }
}
