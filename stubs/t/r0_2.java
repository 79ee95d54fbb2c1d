// Stand-in for androidx.compose.animation.core.Transition (no transition runs here: animations jump to their target):
// a = its transition state (current state), d = the target state, f() = the segment from the current to the target.
package t;

import androidx.compose.runtime.MutableState;

public class r0_2 {
    public final w0_2 a;
    public final MutableState d;

    public r0_2() {
        this(null);
    }

    public r0_2(Object initialState) {
        this.a = new w0_2(initialState);
        this.d = new androidx.compose.runtime.SnapshotMutableStateImpl(initialState, androidx.compose.runtime.StateKt.structuralEqualityPolicy());
    }

    /** getSegment: the pair (current, target); the same pair while nothing changes. */
    public kotlin.Pair f() {
        return new kotlin.Pair(a.a(), d.getValue());
    }

    /** onTransitionEnd: the current state becomes the target state (nothing runs between them here). */
    public void i() {
        a.current = d.getValue();
    }
}
