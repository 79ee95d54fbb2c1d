// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical under an invented name: one of z.n_2's named arrangements.
package layout;

public final class SpacedArrangement implements ArrangementSpec, RowArrangement {
    public final z.k_2 arrangement;

    public SpacedArrangement(z.k_2 arrangement) {
        this.arrangement = arrangement;
    }
}
