// Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsScope: the constraints the box was given (here: the screen's).
package z;

public final class u_2 extends app.layout.BoxWithConstraintsScope {
    /** the constraints, as X0.a_2 packs them */
    public final long b;
    private final X0.b_2 density;

    public u_2(long constraints, X0.b_2 density) {
        super(constraints, density);
        this.b = constraints;
        this.density = density;
    }

    /** maxWidth in dp */
    public float a() {
        return density.m0(X0.a_2.h(b));
    }

    /** maxHeight in dp */
    public float c() {
        return density.m0(X0.a_2.g(b));
    }
}
