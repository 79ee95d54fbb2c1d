// Stands in for Compose's Rect.toAndroidRect() under an invented name (edges truncated to whole pixels).
package app.graphics;

import android.graphics.Rect;
import app.geometry.FocusTarget;

public final class RectConversions {
    private RectConversions() {
    }

    public static Rect toAndroidRect(FocusTarget rect) {
        return new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
    }
}
