// Stand-in for androidx.compose.ui.window.PopupProperties: the window flags and whether the popup is focusable,
// dismissed by back or by a click outside, kept out of system gestures and clipped to the screen.
package b1;

public final class x_2 {
    public final int flags;
    public final boolean focusable;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final boolean excludeFromSystemGesture;
    public final boolean clippingEnabled;

    public x_2(int flags, boolean focusable, boolean dismissOnBackPress, boolean dismissOnClickOutside,
            boolean excludeFromSystemGesture, boolean clippingEnabled) {
        this.flags = flags;
        this.focusable = focusable;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.excludeFromSystemGesture = excludeFromSystemGesture;
        this.clippingEnabled = clippingEnabled;
    }
}
