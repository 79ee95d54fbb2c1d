// Stands in for androidx.compose.ui.geometry.Rect under an invented name.
package app.geometry;

public final class FocusTarget {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FocusTarget(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
