// Stand-in for androidx.compose.ui.unit.DensityImpl (Density(density, fontScale)).
package X0;

public final class c_2 implements b_2, unit.DensityScope, app.unit.Density {
    public final float a;
    public final float b;
    /** density, under the name the app's style cache reads */
    public final float d;

    public c_2(float density, float fontScale) {
        this.a = density;
        this.b = fontScale;
        this.d = density;
    }

    @Override
    public float c() {
        return a;
    }

    @Override
    public float u() {
        return b;
    }

    @Override
    public String toString() {
        return "DensityImpl(density=" + a + ", fontScale=" + b + ")";
    }
}
