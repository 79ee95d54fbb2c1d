// Stand-in for androidx.compose.material3.IconKt (Icon) under the invented name material.IconKt.Icon (the same icon node as O.D0_2).
package material;

public final class IconKt {
    private IconKt() {
    }

    public static void Icon(Object icon, String contentDescription, Object modifier, long tint, Object composer, int changed, int mask) {
        O.D0_2.a(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
