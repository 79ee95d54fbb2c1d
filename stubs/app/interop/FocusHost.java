// Stands in for Compose's interop view holder node (an Android view placed in a composition) under an invented name.
package app.interop;

import android.view.View;

public interface FocusHost {
    /** The embedded Android view. */
    View getHostView();

    /** The composition's owner (its host view), or null while detached. */
    Object getOwner();
}
