// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the invented name node.NodeCompanion.
package node;

public final class NodeCompanion {
    public static final NodeCompanion instance = new NodeCompanion();

    private NodeCompanion() {
    }
}
