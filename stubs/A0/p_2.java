// Stand-in for androidx.compose.ui.layout.LayoutCoordinates under the minified name: a laid-out node's size (C, IntSize packed) and its offset conversions (o window-to-local, G local-to-window); no node is laid out under the stand-in.
package A0;

public interface p_2 {
    /** size */
    long C();

    /** windowToLocal(relativeToWindow) */
    long o(long relativeToWindow);

    /** localToWindow(relativeToLocal) */
    long G(long relativeToLocal);

    /** parentLayoutCoordinates, or null at the root */
    p_2 parent();
}
