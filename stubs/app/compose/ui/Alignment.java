// Stand-in for androidx.compose.ui.Alignment.Companion under the invented name app.compose.ui.Alignment: start, a column's alignment.
package app.compose.ui;

public final class Alignment {
    public static final VerticalAlignment start = new VerticalAlignment(-1f);

    private Alignment() {
    }
}
