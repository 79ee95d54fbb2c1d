// Stand-in for androidx.compose.ui.unit.Density under the invented name app.unit.DensityScope (what LocalDensity holds: X0.c_2 is one).
package app.unit;

public interface DensityScope extends unit.DensityScope {
    /** density (pixels per dp) */
    default float density() {
        return c();
    }
}
