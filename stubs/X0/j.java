// Stand-in for androidx.compose.ui.unit.IntSize (the boxed value class): width and height packed in a long (width in the high 32 bits, height in the low 32).
package X0;

public final class j {
    /** the packed value */
    public final long a;

    public j(long packed) {
        this.a = packed;
    }
}
