// Stand-in for androidx.compose.foundation.layout.ColumnScope / ColumnScopeInstance (weight kept static by R8).
package z;

public class y_2 implements layout.ModalBottomSheetScope, app.layout.ModalBottomSheetScope {
    public static final y_2 a = new y_2();

    protected y_2() {
    }

    /** Modifier.weight(1f) inside a Column */
    public static d0.q_2 b(androidx.compose.ui.Modifier modifier) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutWeightElement(1f, true));
    }
}
