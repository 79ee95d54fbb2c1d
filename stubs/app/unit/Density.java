// Stand-in for androidx.compose.ui.unit.Density under the invented name app.unit.Density (what LocalDensity holds: X0.c_2 is one).
package app.unit;

public interface Density extends DensityScope {
    /** fontScale */
    default float fontScale() {
        return u();
    }

    /** Dp.roundToPx */
    default int roundToPx(float dp) {
        return n(dp);
    }

    /** Int (pixels) .toDp */
    default float toDp(int px) {
        return m0(px);
    }
}
