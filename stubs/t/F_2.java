// Stand-in for androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState: g holds the value (the initial one: nothing runs here).
package t;

import androidx.compose.runtime.SnapshotMutableStateImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class F_2 {
    public final SnapshotMutableStateImpl g;

    public F_2(Object initialValue) {
        this.g = new SnapshotMutableStateImpl(initialValue, R.T_2.i);
    }

    public Object getValue() {
        return g.getValue();
    }
}
