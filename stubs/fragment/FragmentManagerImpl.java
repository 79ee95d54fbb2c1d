// Stands in for androidx.fragment.app.FragmentManagerImpl under an invented name: keeps the added
// fragments, runs queued transactions and moves every fragment to the manager's state.
package fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public final class FragmentManagerImpl extends F1.O_2 {
    public final FragmentStore fragmentStore = new FragmentStore();
    public final NonConfig transitionState = new NonConfig();
    public final LayoutInflater.Factory2 layoutInflaterFactory = new LayoutInflater.Factory2() {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if ("FragmentContainerView".equals(name) || FragmentView.class.getName().equals(name)
                    || "androidx.fragment.app.FragmentContainerView".equals(name)) {
                return new FragmentView(context, attrs);
            }
            return null;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    };
    public boolean stateSaved;
    public boolean stopped;
    public boolean destroyed;
    public int curState = FragmentRecord.INITIALIZING;
    HostCallbacks host;
    FragmentRecord parent;
    private final List<Runnable> pendingActions = new ArrayList<>();
    private boolean executing;

    /** The fragments this manager holds. */
    public static final class FragmentStore {
        final List<FragmentRecord> active = new ArrayList<>();

        public List<FragmentRecord> getActiveFragments() {
            return new ArrayList<>(active);
        }
    }

    /** What outlives a configuration change: pending = the state has been saved. */
    public static final class NonConfig {
        public boolean pending;
    }

    /** attachHost: ties this manager to its host (and parent fragment, for a child manager). */
    public final void attach(HostCallbacks host, FragmentRecord parent) {
        if (this.host != null) {
            throw new IllegalStateException("Already attached");
        }
        this.host = host;
        this.parent = parent;
    }

    /**
     * Moves all fragments on every call, with no host check; FragmentManager throws when a
     * hostless manager moves past INITIALIZING.
     */
    public final void moveToState(int newState) {
        curState = newState;
        for (FragmentRecord fragment : fragmentStore.getActiveFragments()) {
            fragment.moveTo(newState);
        }
    }

    /**
     * Only queues the action, which runs at the next execPendingActions call; FragmentManager also
     * checks for state loss and posts the run to the host's main thread.
     */
    public final void enqueueAction(Runnable action) {
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
    }

    public final void addFragment(FragmentRecord fragment) {
        if (fragmentStore.active.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.host = host;
        fragment.fragmentManager = this;
        fragment.added = true;
        fragmentStore.active.add(fragment);
        fragment.moveTo(curState);
    }

    /** Runs the queued transactions; true if there were any. */
    public final boolean execPendingActions(boolean allowStateLoss) {
        // allowStateLoss is ignored, so queued actions run even after the state is saved;
        // FragmentManager throws in that case when the flag is false.
        if (executing) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        boolean didSomething = false;
        executing = true;
        try {
            while (true) {
                List<Runnable> actions;
                synchronized (pendingActions) {
                    if (pendingActions.isEmpty()) {
                        break;
                    }
                    actions = new ArrayList<>(pendingActions);
                    pendingActions.clear();
                }
                for (Runnable action : actions) {
                    action.run();
                }
                didSomething = true;
            }
        } finally {
            executing = false;
        }
        return didSomething;
    }

    public final void dispatchDestroy() {
        destroyed = true;
        execPendingActions(true);
        moveToState(FragmentRecord.INITIALIZING);
        host = null;
        parent = null;
    }

    /** Offers the selected context menu item to the fragments; true once one takes it. */
    public final boolean dispatchOptionsItemSelected() {
        if (curState < FragmentRecord.CREATED) {
            return false;
        }
        for (FragmentRecord fragment : fragmentStore.getActiveFragments()) {
            if (fragment.onContextItemSelected()) {
                return true;
            }
        }
        return false;
    }

    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        String innerPrefix = prefix + "    ";
        List<FragmentRecord> fragments = fragmentStore.getActiveFragments();
        if (!fragments.isEmpty()) {
            writer.print(prefix);
            writer.println("Active Fragments:");
            for (FragmentRecord fragment : fragments) {
                writer.print(innerPrefix);
                writer.println(fragment);
            }
        }
        writer.print(prefix);
        writer.println("FragmentManager misc state:");
        writer.print(innerPrefix);
        writer.print("mHost=");
        writer.println(host);
        writer.print(innerPrefix);
        writer.print("mCurState=");
        writer.print(curState);
        writer.print(" mStateSaved=");
        writer.print(stateSaved);
        writer.print(" mStopped=");
        writer.print(stopped);
        writer.print(" mDestroyed=");
        writer.println(destroyed);
    }

    @Override
    public final FragmentRecord C(String tag) {
        // The search starts from the first added fragment, while FragmentManager's
        // findFragmentByTag starts from the last added, so a repeated tag gives a different
        // fragment.
        for (FragmentRecord fragment : fragmentStore.active) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public final boolean N() {
        return stateSaved || stopped;
    }

    @Override
    public final boolean z(boolean allowStateLoss) {
        return execPendingActions(allowStateLoss);
    }

    @Override
    public final boolean D() {
        return execPendingActions(true);
    }

    @Override
    public final boolean p() {
        return dispatchOptionsItemSelected();
    }

    @Override
    public final void P() {
        // Only this manager is reset; FragmentManager also clears the saved flag of each
        // fragment's child manager.
        stateSaved = false;
        stopped = false;
        transitionState.pending = false;
    }
}
