// Stand-in for androidx.compose.ui.unit.DensityWithConverter: a density whose sp conversion goes through a font-scale converter.
package X0;

public final class d_2 implements b_2 {
    public final float a;
    public final float b;
    public final Object c;

    public d_2(float density, float fontScale, Object converter) {
        this.a = density;
        this.b = fontScale;
        this.c = converter;
    }

    @Override
    public float c() {
        return a;
    }

    @Override
    public float u() {
        return b;
    }
}
