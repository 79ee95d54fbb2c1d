// Stand-in for the ComposeUiNode setters (SetModifier, SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash): each applies its value to the screen-tree node.
package C0;

import androidx.compose.runtime.ScreenNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h_2 implements ComposeUiNodeSetter, node.ComposeUiNodeSetter, node.NodeSetter, node.KeyHashSetter {
    private final int what;

    h_2(int what) {
        this.what = what;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        if (node instanceof ScreenNode) {
            ScreenNode n = (ScreenNode) node;
            if (what == 1) {
                Nodes.applyModifier(n, value);
            } else if (what == 2) {
                Nodes.applyMeasurePolicy(n, value);
            }
        }
        return Unit.INSTANCE;
    }
}
