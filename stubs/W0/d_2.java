// Stand-in for androidx.compose.ui.text.style.Hyphens: 1 None, 2 Auto, Integer.MIN_VALUE unspecified.
package W0;

public final class d_2 {
    private d_2() {
    }

    /** equals-impl0 */
    public static boolean a(int a, int b) {
        return a == b;
    }
}
