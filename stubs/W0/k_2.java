// Stand-in for androidx.compose.ui.text.style.TextDirection: 1 Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5 ContentOrRtl, Integer.MIN_VALUE unspecified.
package W0;

public final class k_2 {
    private k_2() {
    }

    /** equals-impl0 */
    public static boolean a(int a, int b) {
        return a == b;
    }
}
