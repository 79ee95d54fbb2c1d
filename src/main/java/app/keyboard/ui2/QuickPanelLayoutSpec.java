/*
 * Immutable value object holding the quick panel's heights, gaps and paddings as thirteen Dp
 * floats. copy derives a variant in which six of the fields can be replaced, chosen by a mask.
 * equals, hashCode and toString go through all thirteen fields in declaration order, comparing and
 * printing them as Dp values.
 */
package app.keyboard.ui2;

import strings.StringUtils;
import hashing.HashHelper;
import unit.Dp;

public final class QuickPanelLayoutSpec {
    /**
     * All values are in dp; the constructor stores them as given, with no range or sign check.
     */
    public final float panelHeight;
    public final float topOuterGap;
    public final float topBarHeight;
    public final float bottomOuterGap;
    public final float keyRowHeight;
    public final float keyVisualHeight;
    public final float rowGap;
    public final float keyHorizontalGap;
    public final float keypadTopPadding;
    public final float keypadBottomPadding;
    public final float compactKeypadHorizontalPadding;
    public final float numericKeypadHorizontalPadding;
    public final float lettersMiddleRowPadding;

    public QuickPanelLayoutSpec(
        float panelHeight,
        float topOuterGap,
        float topBarHeight,
        float bottomOuterGap,
        float keyRowHeight,
        float keyVisualHeight,
        float rowGap,
        float keyHorizontalGap,
        float keypadTopPadding,
        float keypadBottomPadding,
        float compactKeypadHorizontalPadding,
        float numericKeypadHorizontalPadding,
        float lettersMiddleRowPadding
    ) {
        this.panelHeight = panelHeight;
        this.topOuterGap = topOuterGap;
        this.topBarHeight = topBarHeight;
        this.bottomOuterGap = bottomOuterGap;
        this.keyRowHeight = keyRowHeight;
        this.keyVisualHeight = keyVisualHeight;
        this.rowGap = rowGap;
        this.keyHorizontalGap = keyHorizontalGap;
        this.keypadTopPadding = keypadTopPadding;
        this.keypadBottomPadding = keypadBottomPadding;
        this.compactKeypadHorizontalPadding = compactKeypadHorizontalPadding;
        this.numericKeypadHorizontalPadding = numericKeypadHorizontalPadding;
        this.lettersMiddleRowPadding = lettersMiddleRowPadding;
    }

    // Bits of mask that are set keep the current value of the matching field.
    public static QuickPanelLayoutSpec copy(
        QuickPanelLayoutSpec spec,
        float newPanelHeight,
        float newTopBarHeight,
        float newKeyRowHeight,
        float newKeyVisualHeight,
        float newKeyHorizontalGap,
        float newNumericKeypadHorizontalPadding,
        int mask
    ) {
        // Each mask bit is the field's position in declaration order: 1 for panelHeight, 4
        // topBarHeight, 16 keyRowHeight, 32 keyVisualHeight, 128 keyHorizontalGap and 2048
        // numericKeypadHorizontalPadding. For example, mask 181 (1+4+16+32+128) keeps those five
        // fields and takes only newNumericKeypadHorizontalPadding; mask 0 takes all six new
        // values.
        float panelHeight = (mask & 1) != 0 ? spec.panelHeight : newPanelHeight;
        // Fields with no matching parameter are copied unchanged whatever the mask holds.
        float topOuterGap = spec.topOuterGap;
        float topBarHeight = (mask & 4) != 0 ? spec.topBarHeight : newTopBarHeight;
        float bottomOuterGap = spec.bottomOuterGap;
        float keyRowHeight = (mask & 16) != 0 ? spec.keyRowHeight : newKeyRowHeight;
        float keyVisualHeight = (mask & 32) != 0 ? spec.keyVisualHeight : newKeyVisualHeight;
        float rowGap = spec.rowGap;
        float keyHorizontalGap = (mask & 128) != 0 ? spec.keyHorizontalGap : newKeyHorizontalGap;
        float keypadTopPadding = spec.keypadTopPadding;
        float keypadBottomPadding = spec.keypadBottomPadding;
        float compactKeypadHorizontalPadding = spec.compactKeypadHorizontalPadding;
        float numericKeypadHorizontalPadding = (mask & 2048) != 0 ? spec.numericKeypadHorizontalPadding
                : newNumericKeypadHorizontalPadding;
        float lettersMiddleRowPadding = spec.lettersMiddleRowPadding;
        // A new instance is returned even when the mask keeps every field.
        return new QuickPanelLayoutSpec(
            panelHeight,
            topOuterGap,
            topBarHeight,
            bottomOuterGap,
            keyRowHeight,
            keyVisualHeight,
            rowGap,
            keyHorizontalGap,
            keypadTopPadding,
            keypadBottomPadding,
            compactKeypadHorizontalPadding,
            numericKeypadHorizontalPadding,
            lettersMiddleRowPadding
        );
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference returns true at once; null or any other type fails the instanceof
        // test and returns false.
        if (this == object) return true;
        if (!(object instanceof QuickPanelLayoutSpec)) return false;
        QuickPanelLayoutSpec other = (QuickPanelLayoutSpec) object;
        // Fields are compared with Dp.isEqualTo one at a time, and the first mismatch returns
        // false.
        if (!Dp.isEqualTo(this.panelHeight, other.panelHeight)) return false;
        if (!Dp.isEqualTo(this.topOuterGap, other.topOuterGap)) return false;
        if (!Dp.isEqualTo(this.topBarHeight, other.topBarHeight)) return false;
        if (!Dp.isEqualTo(this.bottomOuterGap, other.bottomOuterGap)) return false;
        if (!Dp.isEqualTo(this.keyRowHeight, other.keyRowHeight)) return false;
        if (!Dp.isEqualTo(this.keyVisualHeight, other.keyVisualHeight)) return false;
        if (!Dp.isEqualTo(this.rowGap, other.rowGap)) return false;
        if (!Dp.isEqualTo(this.keyHorizontalGap, other.keyHorizontalGap)) return false;
        if (!Dp.isEqualTo(this.keypadTopPadding, other.keypadTopPadding)) return false;
        if (!Dp.isEqualTo(this.keypadBottomPadding, other.keypadBottomPadding)) return false;
        if (!Dp.isEqualTo(this.compactKeypadHorizontalPadding, other.compactKeypadHorizontalPadding))
            return false;
        if (!Dp.isEqualTo(this.numericKeypadHorizontalPadding, other.numericKeypadHorizontalPadding))
            return false;
        if (!Dp.isEqualTo(this.lettersMiddleRowPadding, other.lettersMiddleRowPadding)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The first field's hash is multiplied by 31, the eleven middle fields are folded in
        // through HashHelper.combine with 31 passed each time, and the last field's hash is added
        // without a further multiply.
        int i = Float.hashCode(this.panelHeight) * 31;
        i = HashHelper.combine(i, 31, this.topOuterGap);
        i = HashHelper.combine(i, 31, this.topBarHeight);
        i = HashHelper.combine(i, 31, this.bottomOuterGap);
        i = HashHelper.combine(i, 31, this.keyRowHeight);
        i = HashHelper.combine(i, 31, this.keyVisualHeight);
        i = HashHelper.combine(i, 31, this.rowGap);
        i = HashHelper.combine(i, 31, this.keyHorizontalGap);
        i = HashHelper.combine(i, 31, this.keypadTopPadding);
        i = HashHelper.combine(i, 31, this.keypadBottomPadding);
        i = HashHelper.combine(i, 31, this.compactKeypadHorizontalPadding);
        i = HashHelper.combine(i, 31, this.numericKeypadHorizontalPadding);
        i = Float.hashCode(this.lettersMiddleRowPadding) + i;
        return i;
    }

    @Override
    public final String toString() {
        // Each field is formatted with Dp.toDpString first; the builder then joins the labels and
        // values in argument order and ends with ")".
        String s = Dp.toDpString(this.panelHeight);
        String s_1 = Dp.toDpString(this.topOuterGap);
        String s_2 = Dp.toDpString(this.topBarHeight);
        String s_3 = Dp.toDpString(this.bottomOuterGap);
        String s_4 = Dp.toDpString(this.keyRowHeight);
        String s_5 = Dp.toDpString(this.keyVisualHeight);
        String s_6 = Dp.toDpString(this.rowGap);
        String s_7 = Dp.toDpString(this.keyHorizontalGap);
        String s_8 = Dp.toDpString(this.keypadTopPadding);
        String s_9 = Dp.toDpString(this.keypadBottomPadding);
        String s_10 = Dp.toDpString(this.compactKeypadHorizontalPadding);
        String s_11 = Dp.toDpString(this.numericKeypadHorizontalPadding);
        String s_12 = Dp.toDpString(this.lettersMiddleRowPadding);
        StringBuilder builder = HashHelper.beginValues("QuickPanelLayoutSpec(panelHeight=", s, ", topOuterGap=", s_1,
                ", topBarHeight=");
        HashHelper.appendValues(builder, s_2, ", bottomOuterGap=", s_3, ", keyRowHeight=");
        HashHelper.appendValues(builder, s_4, ", keyVisualHeight=", s_5, ", rowGap=");
        HashHelper.appendValues(builder, s_6, ", keyHorizontalGap=", s_7, ", keypadTopPadding=");
        HashHelper.appendValues(builder, s_8, ", keypadBottomPadding=", s_9, ", compactKeypadHorizontalPadding=");
        HashHelper.appendValues(builder, s_10, ", numericKeypadHorizontalPadding=", s_11,
                ", lettersMiddleRowPadding=");
        return StringUtils.finish(builder, s_12, ")");
    }
}
