// Stand-in for androidx.compose.foundation.layout.Arrangement (Top, Start) under an invented name.
package layout;

public final class Arrangements {
    public static final SpacedArrangement top = new SpacedArrangement(z.n_2.Top);
    public static final SpacedArrangement start = new SpacedArrangement(z.n_2.Start);

    private Arrangements() {
    }
}
