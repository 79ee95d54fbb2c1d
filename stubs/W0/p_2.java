// Stand-in for androidx.compose.ui.text.style.TextMotion (c: Static).
package W0;

/**
 * Compares by identity in this stub, unlike Compose's TextMotion, whose equals compares its
 * fields.
 */
public final class p_2 {
    public static final p_2 c = new p_2(1, false);
    public final int a;
    public final boolean b;

    public p_2(int linearity, boolean subpixelTextPositioning) {
        this.a = linearity;
        this.b = subpixelTextPositioning;
    }
}
