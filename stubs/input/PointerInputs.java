// Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (Modifier.pointerInput) under the invented name input.PointerInputs (the w0.u_2 element).
package input;

public final class PointerInputs {
    private PointerInputs() {
    }

    /** Modifier.pointerInput(key1, block) */
    public static d0.q_2 pointerInput(androidx.compose.ui.Modifier modifier, Object key1, Object block) {
        return w0.u_2.a(modifier, key1, block);
    }

    /** Modifier.pointerInput(vararg keys, block) */
    public static d0.q_2 pointerInput(androidx.compose.ui.Modifier modifier, Object[] keys, Object block) {
        return w0.u_2.c(modifier, keys, block);
    }
}
