// Stand-in for androidx.compose.foundation.layout.RowScope under the invented name app.layout.RowScope (weight kept static by R8).
package app.layout;

public interface RowScope {
    /** Modifier.weight(weight) inside a Row */
    static d0.q_2 weight(float weight) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, true);
    }
}
