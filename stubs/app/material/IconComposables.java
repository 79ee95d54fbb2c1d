// Stand-in for androidx.compose.material3.IconKt (Icon) under the invented name app/material.IconComposables.icon (the same icon node as O.D0_2).
package app.material;

public final class IconComposables {
    private IconComposables() {
    }

    public static void icon(Object icon, String contentDescription, Object modifier, long tint, Object composer, int changed, int mask) {
        O.D0_2.a(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
