// Stand-in for androidx.compose.ui.input.pointer.PointerEvent: the changes of one event (a) and its type bits (c: 1 press, 2 release, 4 move …).
package w0;

import java.util.List;

public final class g_2 {
    public final List<p_2> a;
    public final int c;

    public g_2(List changes, int type) {
        this.a = changes;
        this.c = type;
    }
}
