// Stand-in for ComposeUiNode.Companion's members under the invented name node.NodeFunctions.
package node;

public final class NodeFunctions {
    public static final C0.i_2 constructor = C0.j.b;
    public static final C0.h_2 setModifier = C0.j.d;
    public static final C0.h_2 setLocals = C0.j.e;
    public static final C0.h_2 setMeasurePolicy = C0.j.f;
    public static final C0.h_2 setKeyHash = C0.j.g;

    private NodeFunctions() {
    }
}
