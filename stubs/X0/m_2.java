// Stand-in for androidx.compose.ui.unit.TextUnit's members under the minified name, over the packing TextUnitBits uses: b the type bits (high 32: 1 sp, 2 em, 0 unspecified), c the value.
package X0;

public final class m_2 {
    private m_2() {
    }

    /** TextUnit.type (its raw bits) */
    public static long b(long unit) {
        return unit & 0xFF00000000L;
    }

    /** TextUnit.value */
    public static float c(long unit) {
        return TextUnitBits.c(unit);
    }
}
