// Stands in for androidx.activity.OnBackPressedCallback (activity): a back handler that may be enabled.
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OnBackPressedCallback {
    private boolean enabled;
    public final CopyOnWriteArrayList<AutoCloseable> cancellables = new CopyOnWriteArrayList<>();

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    /** Takes this callback off every dispatcher it was added to. */
    public final void remove() {
        for (AutoCloseable cancellable : cancellables) {
            try {
                cancellable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
