// Stand-in for androidx.compose.ui.input.pointer.PointerId (equals-impl0).
package w0;

public final class o_2 {
    private o_2() {
    }

    public static boolean a(long a, long b) {
        return a == b;
    }
}
