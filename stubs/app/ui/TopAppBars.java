// Stand-in for androidx.compose.material3.ButtonKt.TextButton under the invented name app.ui.TopAppBars.CenterAlignedTopAppBar (its arguments are TextButton's: onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content; the same button node as O.O0_2).
package app.ui;

public final class TopAppBars {
    private TopAppBars() {
    }

    public static void CenterAlignedTopAppBar(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int mask) {
        O.O0_2.i(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, mask);
    }
}
