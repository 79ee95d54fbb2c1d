// Stand-in for R8-merged compose-runtime singletons: the Composer.Empty marker and the snapshot mutation policies (i structural, g referential, f never equal).
package R;

import androidx.compose.runtime.SnapshotMutationPolicy;

import java.util.Objects;

public final class T_2 implements SnapshotMutationPolicy<Object>, runtime.EmptyMarker, app.runtime.EmptyMarker, app.compose.EmptyMarker,
        app.compose.runtime.EmptyMarker, runtime.StateMarker, runtime.RuntimeMarker, app.runtime.EmptyValue {
    public static final T_2 i = new T_2(1);
    public static final T_2 g = new T_2(2);
    public static final T_2 f = new T_2(3);

    private final int kind;

    public T_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        // Kind 0, the Composer.Empty marker built in R.l_2, also answers false here; the real
        // Composer.Empty is not a mutation policy at all.
        switch (kind) {
            case 1:
                return Objects.equals(a, b);
            case 2:
                return a == b;
            default:
                return false;
        }
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return null;
    }

    @Override
    public String toString() {
        return kind == 0 ? "Empty" : kind == 1 ? "StructuralEqualityPolicy" : kind == 2 ? "ReferentialEqualityPolicy" : "NeverEqualPolicy";
    }
}
