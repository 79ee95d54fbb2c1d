// Stand-in for the focus owner's transaction states as FocusTargetNode reaches them (F(node) = requireOwner().focusOwner's
// transaction manager): b = the pending focus state of each node in the running transaction.
package i0;

public class d_2 {
    public final q.C_2 b = new q.C_2();

    public static d_2 F(r_2 node) {
        return node.owner;
    }
}
