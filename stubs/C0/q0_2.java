// Stand-in for androidx.compose.ui.node.PointerInputModifierNode: G = onPointerEvent(event, pass, bounds),
// W = onCancelPointerInput().
package C0;

public interface q0_2 {
    void G(w0.g_2 event, w0.h_2 pass, long bounds);

    void W();
}
