// Stands in for FragmentActivity's configuration-changed (kind 0) and new-intent (kind 1) listeners:
// either marks the fragment state as not saved.
package fragment;

import java.util.function.Consumer;

@SuppressWarnings("rawtypes")
public final class StateCallback implements Consumer {
    public final b.k_2 activity;
    public final int kind;

    public StateCallback(b.k_2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object configurationOrIntent) {
        HostCallbacks.of(activity).fragmentManager.P();
    }
}
