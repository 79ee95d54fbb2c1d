// Stand-in for androidx.compose.foundation.layout.Arrangement (Top) under the invented name z.ColumnSpec.
package z;

public final class ColumnSpec {
    public static final k_2 columnArrangement = n_2.c;

    private ColumnSpec() {
    }
}
