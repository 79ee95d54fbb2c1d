// Stand-in for androidx.compose.ui.unit.Dp's helpers under the invented name unit.Dp (dp passed as floats, as X0.e_2 does).
package unit;

public final class Dp {
    private Dp() {
    }

    /** Dp.toString-impl */
    public static String toDpString(float value) {
        return X0.e_2.b(value);
    }

    /** Dp.equals-impl0 */
    public static boolean isEqualTo(float a, float b) {
        return X0.e_2.a(a, b);
    }

    /** Dp.equals-impl0 */
    public static boolean areEqual(float a, float b) {
        return X0.e_2.a(a, b);
    }
}
