// Stand-in for androidx.compose.foundation.ClipScrollableContainerKt's clip modifiers: b clips a horizontal scroller, c a vertical one (recorded, not drawn).
package u;

public final class A_2 {
    public static final d0.q_2 b = new androidx.compose.foundation.layout.LayoutElement("clipHorizontal");
    public static final d0.q_2 c = new androidx.compose.foundation.layout.LayoutElement("clipVertical");

    private A_2() {
    }
}
