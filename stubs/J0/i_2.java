// Stand-in for androidx.compose.ui.semantics.SemanticsActions: the action keys.
package J0;

public final class i_2 {
    public static final v_2 a = new v_2("OnClick");
    public static final v_2 b = new v_2("OnLongClick");
    public static final v_2 c = new v_2("CustomActions");

    private i_2() {
    }
}
