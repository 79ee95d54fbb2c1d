// Stand-in for androidx.compose.ui.unit.Dp under the invented name unit.Dp: the boxed value and its helpers (dp passed as floats, as X0.e_2 does).
package unit;

public final class Dp {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dp && X0.e_2.a(((Dp) o).value, value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return toDpString(value);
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
