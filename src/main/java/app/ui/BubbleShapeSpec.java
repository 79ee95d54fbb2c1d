package app.ui;

/**
 * A speech bubble's shape: its scale, the corner radius, and the width of the tail on each side (0:
 * no tail on that side).
 */
public final class BubbleShapeSpec {
    public final float scale;
    public final float cornerRadius;
    public final float leftTailWidth;
    public final float rightTailWidth;

    public BubbleShapeSpec(float scale, float cornerRadius, float leftTailWidth, float rightTailWidth) {
        this.scale = scale;
        this.cornerRadius = cornerRadius;
        this.leftTailWidth = leftTailWidth;
        this.rightTailWidth = rightTailWidth;
    }
}
