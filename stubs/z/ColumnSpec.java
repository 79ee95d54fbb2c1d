// Stand-in for androidx.compose.foundation.layout.Arrangement under the invented name z.ColumnSpec (and the layout(s) packages' ColumnSpec, whose imports point here).
package z;

public final class ColumnSpec {
    public static final ColumnSpec INSTANCE = new ColumnSpec();
    public static final k_2 columnArrangement = n_2.c;
    public static final k_2 top = n_2.c;
    public static final k_2 topArrangement = n_2.c;
    public static final k_2 arrangement = n_2.c;
    public static final k_2 start = n_2.a;
    public static final k_2 center = n_2.e;
    public static final k_2 spaceBetween = n_2.f;

    private ColumnSpec() {
    }

    /** Arrangement.spacedBy(space) */
    public static k_2 spacedBy(float space) {
        return n_2.h(space);
    }
}
