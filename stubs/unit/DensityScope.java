// Stand-in for androidx.compose.ui.unit.Density under an invented name: the X0.b_2 that LocalDensity holds (X0.c_2 is one), with its members' plain names.
package unit;

public interface DensityScope extends X0.b_2 {
    /** fontScale */
    default float getFontScale() {
        return u();
    }

    /** Dp.toSp */
    default long toSp(float dp) {
        return d0(dp);
    }
}
