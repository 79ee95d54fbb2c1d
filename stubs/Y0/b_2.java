// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory: no non-linear table here, so forScale gives null and callers fall back to the linear converter.
package Y0;

public final class b_2 {
    private b_2() {
    }

    /** forScale(fontScale): the non-linear converter for large scales; the stand-in has no tables */
    public static Object a(float fontScale) {
        return null;
    }
}
