// Stand-in for androidx.compose.foundation.text.handwriting's bounds offsets (Dp values, as floats): how far a
// stylus handwriting area reaches beyond its text field, vertically (a) and horizontally (b).
package androidx.compose.foundation.text.handwriting;

public final class a_2 {
    /** HandwritingBoundsVerticalOffset: 40.dp */
    public static final float a = 40f;
    /** HandwritingBoundsHorizontalOffset: 10.dp */
    public static final float b = 10f;

    private a_2() {
    }
}
