// Stand-in for androidx.compose.ui.unit.Density: turns dp and sp into pixels and back.
package X0;

public interface b_2 {
    /** density (pixels per dp) */
    float c();

    /** fontScale */
    float u();

    /** Dp.roundToPx */
    default int n(float dp) {
        float px = Q(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /** Dp.toPx */
    default float Q(float dp) {
        return dp * c();
    }

    /** Float (pixels) .toDp */
    default float q0(float px) {
        return px / c();
    }

    /** Int (pixels) .toDp */
    default float m0(int px) {
        return px / c();
    }

    /** Dp.toSp */
    default long d0(float dp) {
        return TextUnitBits.f(dp / u());
    }

    /** TextUnit (sp) .toDp */
    default float o0(long sp) {
        return TextUnitBits.c(sp) * u();
    }

    /** TextUnit (sp) .toPx */
    default float R(long sp) {
        return Q(o0(sp));
    }
}
