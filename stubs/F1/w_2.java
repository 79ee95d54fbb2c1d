// Stands in for androidx.fragment.app.Fragment (minified): h = mWho (unique per instance), n = mAdded, F = mRetainInstance,
// y = mChildFragmentManager (its store c).
package F1;

import java.util.UUID;

public class w_2 {
    public String h = UUID.randomUUID().toString();
    public boolean n;
    public boolean F;
    public final ChildManager y = new ChildManager();

    /** The child fragment manager; c is its fragment store. */
    public static final class ChildManager {
        public FragmentStore c;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + "} (" + h + ")";
    }
}
