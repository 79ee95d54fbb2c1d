// Stands in for androidx.fragment.app.FragmentActivity.HostCallbacks under an invented name: ties the
// activity to its fragment manager.
package fragment;

import java.util.Map;
import java.util.WeakHashMap;

public final class HostCallbacks extends F1.z_2 {
    private static final Map<b.k_2, HostCallbacks> HOSTS = new WeakHashMap<>();

    public final b.k_2 activity;
    public final FragmentManagerImpl fragmentManager;

    public HostCallbacks(b.k_2 activity) {
        super(new FragmentManagerImpl());
        this.activity = activity;
        this.fragmentManager = (FragmentManagerImpl) j;
        synchronized (HOSTS) {
            HOSTS.put(activity, this);
        }
    }

    /** The host made for this activity, or null. */
    public static HostCallbacks of(b.k_2 activity) {
        synchronized (HOSTS) {
            return HOSTS.get(activity);
        }
    }
}
