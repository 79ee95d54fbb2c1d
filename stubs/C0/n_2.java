// Stand-in for androidx.compose.ui.node.DelegatingNode (a Modifier.Node that hands parts of its work to nodes it
// delegates to): I0 = delegate(node), which keeps the node among this one's delegates and gives it back.
package C0;

import java.util.ArrayList;
import java.util.List;

public abstract class n_2 {
    public final List<Object> delegates = new ArrayList<>();

    /** delegate(node) */
    public final <T> T I0(T node) {
        delegates.add(node);
        return node;
    }
}
