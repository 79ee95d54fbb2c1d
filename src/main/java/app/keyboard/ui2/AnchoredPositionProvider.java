/*
 * Computes a popup position from the anchor bounds, shifting by two fixed offsets and taking off
 * the preview geometry's left and top expansion, then packs both coordinates into one long.
 */
package app.keyboard.ui2;

import app.ui2.AppHelpersKt;
import b1.w_2;
import X0.i_2;
import X0.k_2;

public final class AnchoredPositionProvider implements w_2 {
    public final KeyPreviewGeometry contentSize;
    public final float horizontalOffset;
    public final float verticalOffset;

    public AnchoredPositionProvider(float horizontalOffset, KeyPreviewGeometry contentSize, float verticalOffset) {
        this.horizontalOffset = horizontalOffset;
        this.contentSize = contentSize;
        this.verticalOffset = verticalOffset;
    }

    // Places the popup at the anchor's left edge plus the offset, centred vertically on the anchor.
    @Override
    public final long a(i_2 anchorBounds, long windowSize, k_2 layoutDirection, long popupContentSize) {
        D3.l_2.f(anchorBounds, "anchorBounds");
        D3.l_2.f(layoutDirection, "layoutDirection");
        // verticalOffset is taken off before halving, so it moves the result by only half its
        // value. Example: a = 100, horizontalOffset 10, leftExpansion 4 gives 106 before F3.a_2.P;
        // a() = 40, verticalOffset 10, b = 200, topExpansion 5 gives 15 + 200 − 5 = 210.
        return AppHelpersKt.packIntPair(F3.a_2.P((anchorBounds.a + this.horizontalOffset) - this.contentSize.leftExpansion), F3.a_2.P(((anchorBounds.a() - this.verticalOffset) / 2.0f) + anchorBounds.b - this.contentSize.topExpansion));
    }
}
