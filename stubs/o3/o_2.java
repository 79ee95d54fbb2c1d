// Stands in for kotlin.Triple (final, so a class of its own; minified: d, e, f = first, second, third).
package o3;

import java.io.Serializable;
import java.util.Objects;

/**
 * Has no getters or componentN methods, unlike kotlin.Triple, which offers first, second, third
 * and component1 to component3.
 */
public final class o_2<A, B, C> implements Serializable {
    public final A d;
    public final B e;
    public final C f;

    public o_2(A first, B second, C third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof o_2)) return false;
        o_2<?, ?, ?> that = (o_2<?, ?, ?>) other;
        return Objects.equals(d, that.d) && Objects.equals(e, that.e) && Objects.equals(f, that.f);
    }

    @Override
    public int hashCode() {
        return ((d == null ? 0 : d.hashCode()) * 31 + (e == null ? 0 : e.hashCode())) * 31 + (f == null ? 0 : f.hashCode());
    }

    @Override
    public String toString() {
        return "(" + d + ", " + e + ", " + f + ')';
    }
}
