// Stands in for androidx.compose.ui.focus.FocusOwner under an invented name: the focused node's bounds.
package app.focus;

import app.geometry.FocusTarget;

public interface FocusOwner {
    /** The focused node's bounds in the owner view, or null when nothing is focused. */
    FocusTarget getFocusRect();
}
