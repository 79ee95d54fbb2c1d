// Stand-in for androidx.compose.ui.Alignment.Companion under the invented name ui.Alignments.
package ui;

/**
 * Only five of Compose's Alignment.Companion values are held here.
 */
public final class Alignments {
    public static final Alignment Center = new Alignment(0f, 0f);
    public static final d0.VerticalAlignment2 center = Alignment.center;
    public static final HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
    public static final VerticalAlignment centerVertically = Alignment.centerVertically;
    public static final AlignmentValue start = Alignment.start;

    private Alignments() {
    }
}
