// Stand-in for androidx.compose.animation.core.AnimationState: e holds the value, i whether it runs (never here: animations jump to their target).
package t;

import androidx.compose.runtime.SnapshotMutableStateImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class l_2 {
    public final SnapshotMutableStateImpl e;
    public boolean i;

    public l_2(Object initial) {
        this.e = new SnapshotMutableStateImpl(initial, R.T_2.i);
    }

    public Object getValue() {
        return e.getValue();
    }
}
