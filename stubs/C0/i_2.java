// Stand-in for ComposeUiNode.Constructor (LayoutNode's factory): makes the screen-tree node that a layout fills.
package C0;

import androidx.compose.runtime.ScreenNode;

import kotlin.jvm.functions.Function0;

public final class i_2 implements ComposeUiNode, node.ComposeUiNode, node.NodeFactory, node.NodeConstructor {
    @Override
    public ScreenNode invoke() {
        return new ScreenNode("layout");
    }
}
