// Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (Modifier.pointerInput): the keys and the gesture block are kept on the modifier; no pointer events arrive under the stand-in.
package w0;

public final class u_2 {
    /** EmptyPointerEvent: no changes */
    public static final g_2 a = new g_2(java.util.Collections.emptyList(), 0);

    private u_2() {
    }

    /** Modifier.pointerInput(key1, block) */
    public static d0.q_2 a(androidx.compose.ui.Modifier modifier, Object key1, Object block) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("pointerInput", key1, block));
    }

    /** Modifier.pointerInput(key1, key2, block) */
    public static d0.q_2 b(androidx.compose.ui.Modifier modifier, Object key1, Object key2, Object block) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("pointerInput", key1, key2, block));
    }

    /** Modifier.pointerInput(vararg keys, block) */
    public static d0.q_2 c(androidx.compose.ui.Modifier modifier, Object[] keys, Object block) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("pointerInput", keys, block));
    }
}
