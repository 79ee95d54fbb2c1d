// Stands in for androidx.fragment.app.BackStackRecord under its minified name: f = add(containerId,
// fragment, tag), e = commit(allowStateLoss, ...): the adds run with the manager's pending actions.
package F1;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private final fragment.FragmentManagerImpl manager;
    private final List<fragment.FragmentRecord> added = new ArrayList<>();
    private boolean committed;

    public a_2(O_2 manager) {
        this.manager = (fragment.FragmentManagerImpl) manager;
    }

    /**
     * containerViewId is ignored here, whereas BackStackRecord makes it the fragment's container
     * and throws on changing an existing tag.
     */
    public final void f(int containerViewId, fragment.FragmentRecord fragment, String tag) {
        fragment.tag = tag;
        added.add(fragment);
    }

    public final int e(boolean allowStateLoss, boolean reordering) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        if (!allowStateLoss && manager.N()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        List<fragment.FragmentRecord> fragments = new ArrayList<>(added);
        manager.enqueueAction(() -> {
            for (fragment.FragmentRecord fragment : fragments) {
                manager.addFragment(fragment);
            }
        });
        return -1;
    }
}
