// Stand-in for androidx.compose.foundation.layout.ColumnScope under an invented name (z.y_2, the ColumnScope stand-in, is one; instance is ColumnScopeInstance).
package layout;

public interface ModalBottomSheetScope {
    ModalBottomSheetScope instance = z.y_2.a;
}
