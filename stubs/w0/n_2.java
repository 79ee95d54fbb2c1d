// Stand-in for androidx.compose.ui.input.pointer.PointerEventKt: changedToDownIgnoreConsumed (a) and changedToUpIgnoreConsumed (c).
package w0;

public final class n_2 {
    private n_2() {
    }

    public static boolean a(p_2 change) {
        return !change.h && change.d;
    }

    public static boolean c(p_2 change) {
        return change.h && !change.d;
    }
}
