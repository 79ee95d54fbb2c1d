// Stand-in for androidx.compose.animation.core.Animatable (minified): c is its AnimationState, e its target; animating jumps to the target.
package t;

import androidx.compose.runtime.SnapshotMutableStateImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class b_2 {
    public final l_2 c;
    public final SnapshotMutableStateImpl e;

    public b_2(Object initialValue, Object typeConverter, Object visibilityThreshold, int defaults) {
        this.c = new l_2(initialValue);
        this.e = new SnapshotMutableStateImpl(initialValue, R.T_2.i);
    }

    public b_2(Object initialValue, Object typeConverter, Object visibilityThreshold, String label) {
        this(initialValue, typeConverter, visibilityThreshold, 0);
    }

    /** value. */
    public Object d() {
        return c.getValue();
    }

    public Object getValue() {
        return d();
    }

    public Object getTargetValue() {
        return e.getValue();
    }

    /** animateTo(target, spec): the value jumps to target. */
    public Object c(Object target, Object animationSpec) {
        jumpTo(target);
        return kotlin.Unit.INSTANCE;
    }

    public boolean isRunning() {
        return false;
    }

    /** Sets value and target at once (what every animation here comes to). */
    public void jumpTo(Object target) {
        c.e.setValue(target);
        e.setValue(target);
        c.i = false;
    }

    /** endAnimation: nothing runs, nothing to end. */
    public static void b(b_2 animatable) {
        animatable.c.i = false;
    }

    /** clampToBounds: no bounds are set here, the value stays. */
    public static Object a(b_2 animatable, Object value) {
        return value;
    }
}
