// Stand-in for androidx.compose.foundation.layout.SizeKt: fillMax*, size, width, height and their In/defaultMin forms (recorded, not measured).
package androidx.compose.foundation.layout;

public final class c_2 {
    /** fillMaxWidth() */
    public static final FillElement a = new FillElement("fillMaxWidth", 1f);
    /** fillMaxHeight() */
    public static final FillElement b = new FillElement("fillMaxHeight", 1f);
    /** fillMaxSize() */
    public static final FillElement c = new FillElement("fillMaxSize", 1f);

    private c_2() {
    }

    /** defaultMinSize(minWidth, minHeight), mask 1: minWidth unspecified, 2: minHeight unspecified */
    public static d0.q_2 b(androidx.compose.ui.Modifier modifier, float minWidth, float minHeight, int mask) {
        return modifier.h(new LayoutElement("defaultMinSize", (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight));
    }

    /** fillMaxWidth(fraction) */
    public static d0.q_2 d(androidx.compose.ui.Modifier modifier, float fraction) {
        return modifier.h(new FillElement("fillMaxWidth", fraction));
    }

    /** height(height) */
    public static d0.q_2 e(androidx.compose.ui.Modifier modifier, float height) {
        return modifier.h(new LayoutElement("height", height));
    }

    /** heightIn(min, max), mask 1: min unspecified, 2: max unspecified */
    public static d0.q_2 g(androidx.compose.ui.Modifier modifier, float min, float max, int mask) {
        return modifier.h(new LayoutElement("heightIn", (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max));
    }

    /** size(size) */
    public static d0.q_2 k(androidx.compose.ui.Modifier modifier, float size) {
        return modifier.h(new LayoutElement("size", size, size));
    }

    /** size(width, height) */
    public static d0.q_2 l(androidx.compose.ui.Modifier modifier, float width, float height) {
        return modifier.h(new LayoutElement("size", width, height));
    }

    /** width(width) */
    public static d0.q_2 o(androidx.compose.ui.Modifier modifier, float width) {
        return modifier.h(new LayoutElement("width", width));
    }

    /** widthIn(min, max), mask 1: min unspecified, 2: max unspecified */
    public static d0.q_2 p(androidx.compose.ui.Modifier modifier, float min, float max, int mask) {
        return modifier.h(new LayoutElement("widthIn", (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max));
    }

    /** wrapContentSize / wrapContentHeight(align, unbounded) */
    public static d0.q_2 r(androidx.compose.ui.Modifier modifier, Object align, boolean unbounded, int mask) {
        // The mask is ignored, so defaulted arguments are recorded as passed, and the size and
        // height forms share one name; Compose fills the defaults and keeps the directions apart.
        return modifier.h(new LayoutElement("wrapContent", align, unbounded));
    }
}
