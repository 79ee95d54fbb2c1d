// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy: children one under another.
package z;

public final class x_2 implements MeasurePolicy, C0.Nodes.Kind {
    public final g_2 a;
    public final d0.g_2 b;

    public x_2(g_2 arrangement, d0.g_2 alignment) {
        this.a = arrangement;
        this.b = alignment;
    }

    /**
     * Compose's ColumnMeasurePolicy has no kind().
     */
    @Override
    public String kind() {
        return "column";
    }
}
