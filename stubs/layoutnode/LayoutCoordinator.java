// Stand-in for androidx.compose.ui.node.NodeCoordinator under an invented name: the bounds of a node in the root (nothing is measured: what the node was given).
package layoutnode;

public final class LayoutCoordinator {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public LayoutCoordinator(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
