// Stands in for Compose's requireOwner() (the owner a node is attached to) under an invented name.
package app.node;

import app.interop.FocusHost;

public final class NodeOwners {
    private NodeOwners() {
    }

    public static Object requireOwner(FocusHost node) {
        Object owner = node.getOwner();
        if (owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return owner;
    }
}
