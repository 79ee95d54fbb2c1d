// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy: children side by side.
package z;

public final class j0_2 implements MeasurePolicy, C0.Nodes.Kind {
    public final e_2 a;
    public final d0.h_2 b;

    public j0_2(e_2 arrangement, d0.h_2 alignment) {
        this.a = arrangement;
        this.b = alignment;
    }

    /**
     * Compose's RowMeasurePolicy has no kind().
     */
    @Override
    public String kind() {
        return "row";
    }
}
