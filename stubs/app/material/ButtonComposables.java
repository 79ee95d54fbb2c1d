// Stand-in for androidx.compose.material3.IconButtonKt (IconButton) under the invented name app.material.ButtonComposables (the same button node as O.O0_2.e).
package app.material;

public final class ButtonComposables {
    private ButtonComposables() {
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, …, content); mask bit 4: enabled defaults to true */
    public static void iconButton(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object shape, Object a, Object b, Object c,
            Object content, Object composer, int changed, int mask) {
        O.O0_2.e(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }
}
