// Stand-in for androidx.compose.ui.Alignment and its Companion under the invented name ui.Alignment (a d0.i_2; the named alignments the readable-flavour files read).
package ui;

/**
 * This is a class built from two biases, where Compose's Alignment is an interface.
 */
public class Alignment extends d0.i_2 {
    public static final VerticalAlignment top = new VerticalAlignment(-1f);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(0f);
    public static final VerticalAlignment CenterVertically = centerVertically;
    public static final VerticalAlignment bottom = new VerticalAlignment(1f);
    public static final AlignmentValue start = new AlignmentValue(-1f);
    public static final AlignmentValue Start = start;
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(0f);
    public static final HorizontalAlignment end = new HorizontalAlignment(1f);
    public static final d0.VerticalAlignment2 center = new d0.VerticalAlignment2(0f, 0f);
    public static final BiasAlignment BoxAlignment = new BiasAlignment(-1f, -1f);

    public Alignment(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
