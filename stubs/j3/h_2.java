// Stands in for dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl: tells its listeners when the retained scope is cleared (a = dispatchOnCleared).
package j3;

import java.util.LinkedHashSet;
import java.util.Set;

public class h_2 {
    public interface OnClearedListener {
        void onCleared();
    }

    private final Set<OnClearedListener> listeners = new LinkedHashSet<>();
    private boolean cleared;

    public void addOnClearedListener(OnClearedListener listener) {
        if (cleared) {
            throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
        }
        listeners.add(listener);
    }

    /**
     * Hilt's version checks for the main thread and throws once the scope is cleared. This stub
     * removes the listener at any time, from any thread.
     */
    public void removeOnClearedListener(OnClearedListener listener) {
        listeners.remove(listener);
    }

    /** dispatchOnCleared() */
    public void a() {
        cleared = true;
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }
}
