// Stand-in for androidx.compose.ui.semantics.SemanticsNode: its configuration (i), parent (j), children
// (h), layout node (c: t = placeOrder) and bounds in the root (e). Nothing is laid out under the stand-in,
// so a node holds what it was made with.
package J0;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    public final j config;
    public final p_2 parent;
    public final List<p_2> children = new ArrayList<>();
    public final Node c;
    public final j0.d_2 bounds;

    public p_2(j config, p_2 parent, int placeOrder, j0.d_2 boundsInRoot) {
        this.config = config;
        this.parent = parent;
        this.c = new Node(placeOrder);
        this.bounds = boundsInRoot;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /** config */
    public j i() {
        return config;
    }

    /** parent */
    public p_2 j() {
        return parent;
    }

    /** getChildren$default(node, includeReplacedSemantics, mask): the node's children */
    public static List<p_2> h(p_2 node, boolean includeReplacedSemantics, int mask) {
        return node.children;
    }

    /** boundsInRoot */
    public j0.d_2 e() {
        return bounds;
    }

    /** The node's layout node: t = placeOrder. */
    public static final class Node {
        public final int placeOrder;

        Node(int placeOrder) {
            this.placeOrder = placeOrder;
        }

        public int t() {
            return placeOrder;
        }
    }
}
