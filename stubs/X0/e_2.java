// Stand-in for androidx.compose.ui.unit.Dp: a size in density-independent pixels, passed around as a float.
package X0;

public final class e_2 {
    public final float d;

    public e_2(float value) {
        this.d = value;
    }

    /** Dp.equals-impl0 */
    public static boolean a(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** Dp.toString-impl */
    public static String b(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && a(((e_2) o).d, d);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(d);
    }

    @Override
    public String toString() {
        return b(d);
    }
}
