// Stand-in for androidx.compose.foundation.layout.ColumnScope/RowScope under the invented name app.layout.ColumnScopeLike (z.y_2, the scope instance, is one; weight kept static by R8).
package app.layout;

public interface ColumnScopeLike {
    /** Modifier.weight(weight) inside a Row or Column */
    static d0.q_2 weight(float weight) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, true);
    }
}
