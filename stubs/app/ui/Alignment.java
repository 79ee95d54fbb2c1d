// Stand-in for androidx.compose.ui.Alignment.Companion under the invented name app.ui.Alignment: centerHorizontally a column's, centerVertically (CenterEnd) and top (TopCenter) a box's alignments.
package app.ui;

public final class Alignment {
    public static final ui.HorizontalAlignment centerHorizontally = ui.Alignment.centerHorizontally;
    public static final VerticalAlignment2 centerVertically = new VerticalAlignment2(1f, 0f);
    public static final VerticalAlignment2 top = new VerticalAlignment2(0f, -1f);

    private Alignment() {
    }
}
