package app.keyboard.ui2;

/**
 * The key-press bubble's measures, in pixels of the keyboard's width scaled against 1080: the whole
 * outline and the bubble's own height, how far it reaches above and to each side of the key, its
 * corner radius, and whether it is joined to the key (the connected preview) or floats above it.
 * KeyboardUtils builds one per shown label; AnchoredPositionProvider places the popup by it.
 */
public final class KeyPreviewGeometry {
    public final float scale;
    public final float width;
    public final float outlineHeight;
    public final float bubbleHeight;
    public final float topExpansion;
    public final float leftExpansion;
    public final float rightExpansion;
    public final float cornerRadius;
    public final boolean connected;

    public KeyPreviewGeometry(float scale, float width, float outlineHeight, float bubbleHeight, float topExpansion,
            float leftExpansion, float rightExpansion, float cornerRadius, boolean connected) {
        this.scale = scale;
        this.width = width;
        this.outlineHeight = outlineHeight;
        this.bubbleHeight = bubbleHeight;
        this.topExpansion = topExpansion;
        this.leftExpansion = leftExpansion;
        this.rightExpansion = rightExpansion;
        this.cornerRadius = cornerRadius;
        this.connected = connected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyPreviewGeometry)) {
            return false;
        }
        KeyPreviewGeometry that = (KeyPreviewGeometry) other;
        return Float.compare(scale, that.scale) == 0 && Float.compare(width, that.width) == 0
                && Float.compare(outlineHeight, that.outlineHeight) == 0 && Float.compare(bubbleHeight, that.bubbleHeight) == 0
                && Float.compare(topExpansion, that.topExpansion) == 0 && Float.compare(leftExpansion, that.leftExpansion) == 0
                && Float.compare(rightExpansion, that.rightExpansion) == 0 && Float.compare(cornerRadius, that.cornerRadius) == 0
                && connected == that.connected;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(scale);
        result = result * 31 + Float.hashCode(width);
        result = result * 31 + Float.hashCode(outlineHeight);
        result = result * 31 + Float.hashCode(bubbleHeight);
        result = result * 31 + Float.hashCode(topExpansion);
        result = result * 31 + Float.hashCode(leftExpansion);
        result = result * 31 + Float.hashCode(rightExpansion);
        result = result * 31 + Float.hashCode(cornerRadius);
        return result * 31 + Boolean.hashCode(connected);
    }

    @Override
    public String toString() {
        return "KeyPreviewGeometry(scale=" + scale + ", width=" + width + ", outlineHeight=" + outlineHeight + ", bubbleHeight="
                + bubbleHeight + ", topExpansion=" + topExpansion + ", leftExpansion=" + leftExpansion + ", rightExpansion="
                + rightExpansion + ", cornerRadius=" + cornerRadius + ", connected=" + connected + ")";
    }
}
