// Stand-in for androidx.compose.material3.IconKt (Icon) under the invented name app.ui.IconTitle.draw (the same icon node as O.D0_2).
package app.ui;

public final class IconTitle {
    private IconTitle() {
    }

    public static void draw(Object icon, String contentDescription, Object modifier, long tint, Object composer, int changed, int mask) {
        O.D0_2.a(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
