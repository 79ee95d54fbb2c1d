// Stand-in for ComposeUiNode.Companion's members under the invented name node.NodeOps.
package node;

public final class NodeOps {
    public static final C0.i_2 Constructor = C0.j.b;
    public static final C0.h_2 SetModifier = C0.j.d;
    public static final C0.h_2 SetResolvedCompositionLocals = C0.j.e;
    public static final C0.h_2 SetMeasurePolicy = C0.j.f;
    public static final C0.h_2 SetCompositeKeyHash = C0.j.g;

    private NodeOps() {
    }
}
