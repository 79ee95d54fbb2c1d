// Stand-in for androidx.compose.foundation.layout.LayoutWeightElement (RowScope/ColumnScope.weight).
package androidx.compose.foundation.layout;

public final class LayoutWeightElement extends LayoutElement {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        // Weight and fill are only stored; they claim no share of a Row's or Column's space,
        // unlike Compose.
        super("weight", weight, fill);
        this.weight = weight;
        this.fill = fill;
    }
}
