// Stands in for androidx.appcompat.app.AppCompatDelegateImpl under an invented name: the fields its
// action-mode callback wrapper reads (the popup and its show runnable, the window, the context bar view
// with its fade, the active mode, the sub-decor) and updateBackInvokedCallbackState (reset).
package app.ime.text;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import app.compat.ViewAnimator;

public class ActionModeOwner {
    public PopupWindow pendingHide;
    public Window window;
    public Runnable hideRunnable;
    public View fadeView;
    public ViewAnimator fadeAnimation;
    public k.a_2 activeMode;
    public ViewGroup container;

    /** updateBackInvokedCallbackState: this stand-in registers no back callback, so with no mode there is none to drop. */
    public void reset() {
    }
}
