// Stand-in for androidx.compose.ui.semantics's isImportantForAccessibility step under an invented name: a node that carries properties or has a coordinator.
package semanticsfilter;

import semantics.SemanticsNode;

public final class SemanticsFilter {
    private SemanticsFilter() {
    }

    public static boolean isTraversable(SemanticsNode node) {
        return node.findCoordinator() != null;
    }
}
