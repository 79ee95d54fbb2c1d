// Stand-in for androidx.compose.foundation.layout.ColumnScope (a ModalBottomSheet's content receiver) under an invented name (z.y_2, the ColumnScope stand-in, is one).
package app.layout;

public interface ModalBottomSheetScope {
}
