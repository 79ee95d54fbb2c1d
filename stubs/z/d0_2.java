// Stand-in for androidx.compose.foundation.layout.PaddingValuesImpl (PaddingValues(start, top, end, bottom)).
package z;

/**
 * Unlike Compose's PaddingValuesImpl, this stub has no equals or hashCode, so equal paddings
 * compare unequal.
 */
public class d0_2 implements PaddingValues {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public d0_2(float start, float top, float end, float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }

    @Override
    public float d() {
        return b;
    }

    @Override
    public float a() {
        return d;
    }

    @Override
    public float b(X0.k_2 layoutDirection) {
        return layoutDirection == X0.k_2.Ltr ? a : c;
    }

    @Override
    public float c(X0.k_2 layoutDirection) {
        return layoutDirection == X0.k_2.Ltr ? c : a;
    }

    @Override
    public String toString() {
        return "PaddingValues(start=" + a + ".dp, top=" + b + ".dp, end=" + c + ".dp, bottom=" + d + ".dp)";
    }
}
