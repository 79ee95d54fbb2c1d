// Stand-in for androidx.compose.ui.graphics.drawscope.DrawTransform's inset (resizeBounds = inset(left, top, right, bottom)).
package bounds;

public interface BoundsResizer {
    /** Shrinks the drawing area by the given amounts on each side (negative amounts undo it). */
    void resizeBounds(float left, float top, float right, float bottom);
}
