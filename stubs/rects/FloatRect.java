// Stand-in for androidx.compose.ui.geometry.Rect under an invented name.
package rects;

/**
 * Unlike Compose's Rect, no value equality.
 */
public final class FloatRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
