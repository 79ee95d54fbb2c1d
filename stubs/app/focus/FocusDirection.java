// Stands in for Compose's focus interop helpers (FocusDirection to and from android.view.View's
// focus directions, an interop view's focus request) under an invented name.
package app.focus;

import android.graphics.Rect;
import android.view.View;

public final class FocusDirection {
    private FocusDirection() {
    }

    /** The View focus direction of a FocusEvent value; null for Enter, Exit and unknown values. */
    public static Integer toViewDirection(int direction) {
        switch (direction) {
            case 1: return View.FOCUS_FORWARD;
            case 2: return View.FOCUS_BACKWARD;
            case 3: return View.FOCUS_LEFT;
            case 4: return View.FOCUS_RIGHT;
            case 5: return View.FOCUS_UP;
            case 6: return View.FOCUS_DOWN;
            default: return null;
        }
    }

    /** Asks the view for focus, in the direction and from the rectangle when there is one. */
    public static boolean requestFocus(View view, Integer direction, Rect previouslyFocused) {
        return direction == null ? view.requestFocus() : view.requestFocus(direction, previouslyFocused);
    }
}
