// Stands in for androidx.fragment.app.Fragment under an invented name: a fragment moved through its
// states by its manager, with its own lifecycle (lifecycleRegistry), host and child manager.
package fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

public class FragmentRecord implements v_2 {
    static final int INITIALIZING = -1;
    static final int ATTACHED = 0;
    static final int CREATED = 1;
    static final int STARTED = 5;
    static final int RESUMED = 7;

    public HostCallbacks host;
    public final x_2 lifecycleRegistry = new x_2(this);
    public String tag;
    public int state = INITIALIZING;
    public boolean added;
    FragmentManagerImpl fragmentManager;
    private FragmentManagerImpl childFragmentManager;

    @Override
    public final x_2 h() {
        return lifecycleRegistry;
    }

    public final FragmentManagerImpl getChildFragmentManager() {
        // This creates the child manager even while host is null and leaves it hostless, unlike
        // Fragment, which throws when asked for its child manager before it is attached.
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManagerImpl();
            childFragmentManager.attach(host, this);
            childFragmentManager.moveToState(state);
        }
        return childFragmentManager;
    }

    public final Context getContext() {
        return host == null ? null : host.activity;
    }

    public final b.k_2 getActivity() {
        return host == null ? null : host.activity;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Whether this fragment handled the selected context menu item. */
    public boolean onContextItemSelected() {
        return false;
    }

    /** Steps up or down one state at a time to the target, with each callback and lifecycle event. */
    final void moveTo(int newState) {
        // The manager's states in between (view created, activity created ...) fold into these.
        int target = newState >= RESUMED ? RESUMED : newState >= STARTED ? STARTED : newState >= CREATED ? CREATED : newState >= ATTACHED ? ATTACHED : INITIALIZING;
        if (state > target && childFragmentManager != null) {
            childFragmentManager.moveToState(target);
        }
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    state = ATTACHED;
                    onAttach(getContext());
                    break;
                case ATTACHED:
                    state = CREATED;
                    // Always passes a null saved state, where Fragment passes the bundle it is
                    // restored from.
                    onCreate(null);
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case CREATED:
                    state = STARTED;
                    onStart();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                default:
                    state = RESUMED;
                    onResume();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
            }
        }
        if (childFragmentManager != null) {
            childFragmentManager.moveToState(target);
        }
        while (state > target) {
            switch (state) {
                case RESUMED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    state = STARTED;
                    break;
                case STARTED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    state = CREATED;
                    break;
                case CREATED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    state = ATTACHED;
                    break;
                default:
                    onDetach();
                    state = INITIALIZING;
                    break;
            }
        }
    }
}
