// Stand-in for androidx.compose.ui.layout.LayoutCoordinates under the invented name layout.NodeCoordinates (its parent and positions; no node is laid out under the stand-in).
package layout;

public interface NodeCoordinates extends A0.LayoutCoordinates {
    /** parentLayoutCoordinates */
    NodeCoordinates getParent();

    /** localPositionOf(sourceCoordinates, relativeToSource): the packed Offset */
    long localPositionOf(NodeCoordinates source, long relativeToSource);
}
