// Stand-in for androidx.compose.ui.semantics.SemanticsNode under an invented name: its properties, its children and its coordinator.
package semantics;

import java.util.ArrayList;
import java.util.List;

import layoutnode.LayoutCoordinator;

public final class SemanticsNode {
    public final SemanticsConfig config = new SemanticsConfig();
    public final ArrayList<SemanticsNode> childNodes = new ArrayList<>();
    public final LayoutCoordinator coordinator;

    public SemanticsNode(LayoutCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    /** getChildren(includeReplacedSemantics, includeFakeNodes, includeDeactivatedNodes) */
    public List children(boolean includeReplaced, boolean includeFake, boolean includeDeactivated) {
        return new ArrayList<>(childNodes);
    }

    public LayoutCoordinator findCoordinator() {
        return coordinator;
    }
}
