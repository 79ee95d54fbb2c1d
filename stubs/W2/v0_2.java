// Stands in for an R8 outline holder: Compose Offset packing, rounding and checks, kotlin.io readText, Modifier.shadow, Json { }; a settings section's caption (AppHelpersKt.CaptionText).
package W2;

import java.io.Reader;

public final class v0_2 {
    /** Offset.Unspecified: two NaN floats. */
    private static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private v0_2() {
    }

    /** Offset(x, y): both floats packed, x in the upper word. */
    public static long m(float x, float y) {
        return j0.c_2.f(x, y);
    }

    /** Offset.isSpecified. */
    public static boolean P(long offset) {
        return offset != UNSPECIFIED;
    }

    /** Offset.round(): the packed IntOffset of the offset's rounded coordinates. */
    public static long W(long offset) {
        long x = Math.round(Float.intBitsToFloat((int) (offset >>> 32)));
        long y = Math.round(Float.intBitsToFloat((int) offset));
        return x << 32 | (y & 0xFFFFFFFFL);
    }

    public static String T(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    /** Modifier.shadow(elevation, shape) with the other arguments left at their defaults: kept on the chain; nothing is drawn. */
    public static d0.q_2 Z(d0.q_2 modifier, float elevation, Object shape, int mask) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("shadow", elevation, shape));
    }

    /** Json { builderAction } */
    public static c4.r_2 l(kotlin.jvm.functions.Function1 builderAction) {
        return c4.r_2.build(builderAction);
    }

    /** AppHelpersKt.CaptionText: a settings section's caption. */
    public static void o(String text, androidx.compose.runtime.Composer composer, int changed) {
        app.ui2.AppHelpersKt.CaptionText(text, composer, changed);
    }
}
