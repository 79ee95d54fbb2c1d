/*
 * Value object that pairs a viewport size in dp and a display density with a QuickPanelLayoutSpec;
 * it offers a validity test and value-based equals and hashCode.
 */
package app.keyboard.ui2;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LetterKeyGeometry {
    public final int viewportWidthDp;
    public final int viewportHeightDp;
    public final float density;
    public final QuickPanelLayoutSpec layoutSpec;

    public LetterKeyGeometry(int widthDp, int heightDp, float density, QuickPanelLayoutSpec layoutSpec) {
        this.viewportWidthDp = widthDp;
        this.viewportHeightDp = heightDp;
        this.density = density;
        this.layoutSpec = layoutSpec;
    }

    /**
     * True only when width and height are positive and density is finite and above zero. 360 x 640
     * at 2.75 passes, while a zero width, a NaN density or a positive-infinity density each fail.
     */
    public final boolean isValid() {
        if (this.viewportWidthDp > 0 && this.viewportHeightDp > 0) {
            float density = this.density;
            // density > 0 alone already rejects NaN but accepts positive infinity, which is why
            // the isInfinite test is also needed.
            if (!Float.isInfinite(density) && !Float.isNaN(density) && density > 0.0f) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LetterKeyGeometry)) {
            return false;
        }
        LetterKeyGeometry letterKeyGeometry = (LetterKeyGeometry) other;
        // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (this.viewportWidthDp != letterKeyGeometry.viewportWidthDp || this.viewportHeightDp != letterKeyGeometry.viewportHeightDp || Float.compare(this.density, letterKeyGeometry.density) != 0 || !Intrinsics.areEqual(this.layoutSpec, letterKeyGeometry.layoutSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // layoutSpec.hashCode() is called directly, so a null spec throws here even though equals
        // accepts null through Intrinsics.areEqual.
        return this.layoutSpec.hashCode() + HashHelper.combineFloat(t.h_2.a(this.viewportHeightDp, Integer.hashCode(this.viewportWidthDp) * 31, 31), 31, this.density);
    }

    @Override
    public String toString() {
        // The printed prefix is LetterKeyGeometryIdentity, not the class name; search logs for
        // that text.
        return "LetterKeyGeometryIdentity(viewportWidthDp=" + this.viewportWidthDp + ", viewportHeightDp=" + this.viewportHeightDp + ", density=" + this.density + ", layoutSpec=" + this.layoutSpec + ")";
    }
}
