/*
 * Immutable description of a layout: block structure, output ordering, a confidence Level, an
 * optional item count hint, the frame tokens and a reason string. The first three fields compare
 * with ==, the rest through D3.l_2.a.
 */
package app.rewrite;

import java.util.List;

public final class LayoutSignal {
    public final BlockLayout structure;
    public final OutputLayout ordering;
    public final Level confidence;
    /**
     * Nullable; contributes 0 to hashCode when absent.
     */
    public final Integer itemCountHint;
    public final List frameTokens;
    public final String reason;

    static {
        // Runs once at class load, handing UNORDERED_LIST, ORDERED_LIST, CHECKLIST and MIXED to
        // p3.D_2.D0.
        p3.D_2.D0(new BlockLayout[]{BlockLayout.UNORDERED_LIST, BlockLayout.ORDERED_LIST, BlockLayout.CHECKLIST, BlockLayout.MIXED});
    }

    public LayoutSignal(BlockLayout structure, OutputLayout ordering, Level confidence, Integer itemCountHint, List frameTokens, String reason) {
        // reason is the only argument passed to D3.l_2.f.
        D3.l_2.f(reason, "reason");
        this.structure = structure;
        this.ordering = ordering;
        this.confidence = confidence;
        this.itemCountHint = itemCountHint;
        this.frameTokens = frameTokens;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutSignal)) {
            return false;
        }
        LayoutSignal layoutSignal = (LayoutSignal) obj;
        return this.structure == layoutSignal.structure && this.ordering == layoutSignal.ordering && this.confidence == layoutSignal.confidence && D3.l_2.a(this.itemCountHint, layoutSignal.itemCountHint) && D3.l_2.a(this.frameTokens, layoutSignal.frameTokens) && D3.l_2.a(this.reason, layoutSignal.reason);
    }

    @Override
    public final int hashCode() {
        // Chains structure, ordering, confidence and itemCountHint with the 31 multiplier, folds
        // frameTokens in through c1.a_2.d, and adds reason's hash last.
        int hashCode = (this.confidence.hashCode() + ((this.ordering.hashCode() + (this.structure.hashCode() * 31)) * 31)) * 31;
        Integer num = this.itemCountHint;
        return this.reason.hashCode() + c1.a_2.d(this.frameTokens, (hashCode + (num == null ? 0 : num.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return "LayoutSignal(structure=" + this.structure + ", ordering=" + this.ordering + ", confidence=" + this.confidence + ", itemCountHint=" + this.itemCountHint + ", frameTokens=" + this.frameTokens + ", reason=" + this.reason + ")";
    }
}
