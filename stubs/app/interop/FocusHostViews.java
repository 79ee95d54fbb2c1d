// Stands in for Compose's focus interop helpers for embedded views under an invented name.
package app.interop;

import android.graphics.Rect;
import android.view.View;
import app.focus.FocusOwner;
import app.geometry.FocusTarget;

public final class FocusHostViews {
    private FocusHostViews() {
    }

    public static View hostView(FocusHost host) {
        return host.getHostView();
    }

    /** The owner's focused bounds moved into the host view's coordinates; null when nothing is focused. */
    public static Rect focusedRect(FocusOwner focusOwner, View ownerView, View hostView) {
        FocusTarget rect = focusOwner.getFocusRect();
        if (rect == null) {
            return null;
        }
        int[] owner = new int[2];
        int[] host = new int[2];
        ownerView.getLocationInWindow(owner);
        hostView.getLocationInWindow(host);
        int dx = owner[0] - host[0];
        int dy = owner[1] - host[1];
        return new Rect((int) rect.left + dx, (int) rect.top + dy, (int) rect.right + dx, (int) rect.bottom + dy);
    }
}
