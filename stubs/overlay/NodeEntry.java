// Stand-in for a scrollable node found in the semantics tree (its depth, bounds and coordinator) under an invented name.
package overlay;

import geometry.IntBounds;
import layoutnode.LayoutCoordinator;
import semantics.SemanticsNode;

public final class NodeEntry {
    public final SemanticsNode node;
    public final int depth;
    public final IntBounds bounds;
    public final LayoutCoordinator coordinator;

    public NodeEntry(SemanticsNode node, int depth, IntBounds bounds, LayoutCoordinator coordinator) {
        this.node = node;
        this.depth = depth;
        this.bounds = bounds;
        this.coordinator = coordinator;
    }
}
