// Stand-in for androidx.compose.ui.window.PopupPositionProvider: a(anchorBounds, windowSize, layoutDirection, popupContentSize) is calculatePosition, the popup's IntOffset.
package b1;

public interface w_2 {
    long a(X0.i_2 anchorBounds, long windowSize, X0.k_2 layoutDirection, long popupContentSize);
}
