// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (minified), with the members a mouse
// selection observer calls: h = enabled, j = the field's value, d = the field's state (d(): its last layout, null before
// the first), j_2 = the focus requester, m = where the drag began, r = the last raw drag offset, f = enter selection mode,
// n = set the handle state, a = updateSelection (the character under a position becomes the selection's moving end).
package K;

import kotlin.jvm.functions.Function1;

public class o0_2 {
    /** The field's state as the manager reads it. */
    public interface FieldState {
        Layout d();
    }

    /** A laid-out text: the character offset at a position (an Offset, two packed floats). */
    public interface Layout {
        int offsetAt(long position);
    }

    /** FocusRequester: b = requestFocus. */
    public interface FocusRequester {
        void b();
    }

    public R0.A_2 value = new R0.A_2("", 0L);
    public boolean enabled = true;
    public FieldState d;
    public FocusRequester j_2;
    public long m;
    public int r = -1;
    public boolean selectionMode;
    public G.N_2 handleState = G.N_2.None;
    /** Takes each new value (a TextFieldValue). */
    public Function1 onValueChange;

    public boolean h() {
        return enabled;
    }

    public R0.A_2 j() {
        return value;
    }

    public void f(boolean showToolbar) {
        selectionMode = true;
    }

    public void n(G.N_2 state) {
        handleState = state;
    }

    /** The new selection (a TextRange); with no layout yet, the empty range at 0 and the value stays. */
    @SuppressWarnings("unchecked")
    public static long a(o0_2 manager, R0.A_2 value, long position, boolean isStartOfSelection, boolean isStartHandle,
            s_2 adjustment, boolean isTouch) {
        Layout layout = manager.d == null ? null : manager.d.d();
        if (layout == null) {
            return L0.J_2.a(0, 0);
        }
        int offset = Math.max(0, Math.min(value.a.d.length(), layout.offsetAt(position)));
        long range;
        if (isStartOfSelection) {
            range = L0.J_2.a(offset, offset);
        } else if (isStartHandle) {
            range = L0.J_2.a(offset, L0.J_2.d(value.b));
        } else {
            range = L0.J_2.a(L0.J_2.e(value.b), offset);
        }
        if (range != value.b) {
            manager.value = new R0.A_2(value.a, range, null);
            if (manager.onValueChange != null) {
                manager.onValueChange.invoke(manager.value);
            }
        }
        return range;
    }
}
