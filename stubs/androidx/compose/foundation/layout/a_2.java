// Stand-in for androidx.compose.foundation.layout.PaddingKt and OffsetKt (padding, PaddingValues, offset), recorded, not measured.
package androidx.compose.foundation.layout;

public final class a_2 {
    private a_2() {
    }

    /** PaddingValues(horizontal, vertical) */
    public static z.d0_2 a(float horizontal, float vertical) {
        return new z.d0_2(horizontal, vertical, horizontal, vertical);
    }

    /** PaddingValues(all) */
    public static z.d0_2 c(float all) {
        return new z.d0_2(all, all, all, all);
    }

    /** padding(start, end) with defaults over (start, top, end, bottom): mask 1: start 0, 4: end 0 */
    public static d0.q_2 d(androidx.compose.ui.Modifier modifier, float start, float end, int mask) {
        return modifier.h(new LayoutElement("padding", (mask & 1) != 0 ? 0f : start, 0f, (mask & 4) != 0 ? 0f : end, 0f));
    }

    /** offset(x, y) with defaults, mask 1: x 0, 2: y 0 */
    public static d0.q_2 g(androidx.compose.ui.Modifier modifier, float x, float y, int mask) {
        return modifier.h(new LayoutElement("offset", (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y));
    }

    /** padding(paddingValues) */
    public static d0.q_2 h(androidx.compose.ui.Modifier modifier, z.b0_2 padding) {
        return modifier.h(new LayoutElement("padding", padding));
    }

    /** padding(all) */
    public static d0.q_2 i(androidx.compose.ui.Modifier modifier, float all) {
        return modifier.h(new LayoutElement("padding", all, all, all, all));
    }

    /** padding(horizontal, vertical) */
    public static d0.q_2 j(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return modifier.h(new LayoutElement("padding", horizontal, vertical, horizontal, vertical));
    }

    /** padding(horizontal, vertical) with defaults, mask 1: horizontal 0, 2: vertical 0 */
    public static d0.q_2 k(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int mask) {
        return j(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** padding(start, top, end, bottom) */
    public static d0.q_2 l(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.h(new LayoutElement("padding", start, top, end, bottom));
    }

    /** padding(start, top, end, bottom) with defaults, mask 1: start, 2: top, 4: end, 8: bottom left at 0 */
    public static d0.q_2 m(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return l(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }
}
