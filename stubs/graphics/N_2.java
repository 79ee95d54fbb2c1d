// Stand-in for androidx.compose.ui.graphics.Shadow (d: None).
package graphics;

/**
 * Compares by identity, unlike Compose's Shadow, which compares colour, offset and blur.
 */
public final class N_2 {
    public static final N_2 d = new N_2(k0.t_2.b, 0L, 0f);
    public final long a;
    public final long b;
    public final float c;

    public N_2(long color, long offset, float blurRadius) {
        this.a = color;
        this.b = offset;
        this.c = blurRadius;
    }
}
