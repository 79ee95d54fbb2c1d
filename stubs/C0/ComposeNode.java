// Stand-in for ComposeUiNode.Companion's members under the invented name C0.ComposeNode (the same constructor and setters as C0.j).
package C0;

public final class ComposeNode {
    public static final i_2 b = j.b;
    public static final h_2 d = j.d;
    public static final h_2 e = j.e;
    public static final h_2 f = j.f;
    public static final h_2 g = j.g;

    private ComposeNode() {
    }
}
