// Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsScope under the invented name app.layout.BoxWithConstraintsScope (z.u_2, what BoxWithConstraints passes, is one).
package app.layout;

public abstract class BoxWithConstraintsScope {
    /** the constraints, as X0.a_2 packs them */
    public final long constraints;
    /** the density the dp values are measured in */
    public final app.unit.Density density;

    protected BoxWithConstraintsScope(long constraints, X0.b_2 density) {
        this.constraints = constraints;
        this.density = density instanceof app.unit.Density ? (app.unit.Density) density : new X0.c_2(density.c(), density.u());
    }

    /** maxWidth in dp */
    public float maxWidth() {
        return density.m0(X0.a_2.h(constraints));
    }

    /** maxHeight in dp */
    public float maxHeight() {
        return density.m0(X0.a_2.g(constraints));
    }
}
