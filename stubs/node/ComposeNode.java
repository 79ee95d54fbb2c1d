// Stand-in for ComposeUiNode.Companion's members under the invented name node.ComposeNode (the same constructor and setters as C0.j).
package node;

public final class ComposeNode {
    public static final C0.i_2 constructor = C0.j.b;
    public static final C0.i_2 Constructor = C0.j.b;
    public static final C0.i_2 factory = C0.j.b;
    public static final C0.h_2 setModifier = C0.j.d;
    public static final C0.h_2 SetModifier = C0.j.d;
    public static final C0.h_2 setLocals = C0.j.e;
    public static final C0.h_2 setLocalMap = C0.j.e;
    public static final C0.h_2 setCompositionLocalMap = C0.j.e;
    public static final C0.h_2 setCompositionContext = C0.j.e;
    public static final C0.h_2 SetCompositionContext = C0.j.e;
    public static final C0.h_2 setMeasurePolicy = C0.j.f;
    public static final C0.h_2 SetMeasurePolicy = C0.j.f;
    public static final C0.h_2 setCompositeKeyHash = C0.j.g;
    public static final C0.h_2 setKeyHash = C0.j.g;
    public static final C0.h_2 SetCompilationKey = C0.j.g;

    private ComposeNode() {
    }
}
