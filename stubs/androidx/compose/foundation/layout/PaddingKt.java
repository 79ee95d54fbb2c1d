// Stand-in for androidx.compose.foundation.layout.PaddingKt under its real name: padding with defaults (as a_2.m).
package androidx.compose.foundation.layout;

public final class PaddingKt {
    private PaddingKt() {
    }

    /** padding(start, top, end, bottom) with defaults, mask 1: start, 2: top, 4: end, 8: bottom left at 0 */
    public static d0.q_2 padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return a_2.m(modifier, start, top, end, bottom, mask);
    }
}
