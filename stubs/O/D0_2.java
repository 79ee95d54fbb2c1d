// Stand-in for androidx.compose.material3.IconKt: Icon adds an icon node that shows its content description.
package O;

public final class D0_2 {
    private D0_2() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint) */
    public static void a(Object icon, String contentDescription, Object modifier, long tint, Object composer, int changed, int mask) {
        androidx.compose.runtime.ScreenNode n = C0.Nodes.leaf("icon", contentDescription, C0.Nodes.mod(modifier));
        n.value = icon;
    }
}
