// Stand-in for androidx.compose.foundation.layout.RowScope (RowScopeInstance's weight kept static by R8).
package z;

public interface k0_2 {
    /** Modifier.weight(weight, fill = true) */
    static d0.q_2 a(float weight) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, true);
    }
}
