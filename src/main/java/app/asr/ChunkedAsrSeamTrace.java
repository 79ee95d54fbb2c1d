/*
 * Summarizes how chunk seams were handled: the total seam count, how many had a period
 * neutralized, and a count per SeamDecision. toAttributes flattens these into string attributes,
 * adding a derived preserved count and one seamDecision_ entry for each map entry.
 */
package app.asr;

import java.util.Map;

public final class ChunkedAsrSeamTrace {

    public final int seamCount;
    public final int neutralizedPeriodCount;
    /**
     * toAttributes casts keys to SeamDecision and values to Number, so any other key or value type
     * throws ClassCastException there.
     */
    public final Map decisionCounts;

    public ChunkedAsrSeamTrace(int seamCount, int neutralizedPeriodCount, Map decisionCounts) {
        this.seamCount = seamCount;
        this.neutralizedPeriodCount = neutralizedPeriodCount;
        this.decisionCounts = decisionCounts;
    }

    public final q3.e_2 toAttributes() {
        q3.e_2 attrs = new q3.e_2();
        attrs.put("seamCount", String.valueOf(seamCount));
        attrs.put("neutralizedPeriodCount", String.valueOf(neutralizedPeriodCount));
        // Preserved seams are those not neutralized, e.g. 5 seams with 2 neutralized gives 3; the
        // result is clamped to 0 when neutralizedPeriodCount exceeds seamCount.
        int preserved = seamCount - neutralizedPeriodCount;
        if (preserved < 0) preserved = 0;
        attrs.put("preservedSeamCount", String.valueOf(preserved));
        for (java.util.Map.Entry entry : ((Map<?, ?>) decisionCounts).entrySet()) {
            SeamDecision key = (SeamDecision) entry.getKey();
            int value = ((Number) entry.getValue()).intValue();
            // Keys use the decision's wireName, e.g. PreservedNewline with a count of 2 becomes
            // seamDecision_preserved_newline = 2.
            String attrKey = "seamDecision_" + key.wireName;
            attrs.put(attrKey, String.valueOf(value));
        }
        return attrs.c();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChunkedAsrSeamTrace)) return false;
        ChunkedAsrSeamTrace that = (ChunkedAsrSeamTrace) o;
        if (this.seamCount != that.seamCount) return false;
        if (this.neutralizedPeriodCount != that.neutralizedPeriodCount) return false;
        if (!this.decisionCounts.equals(that.decisionCounts)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(seamCount);
        result = result * 31 + neutralizedPeriodCount;
        result = result * 31 + decisionCounts.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChunkedAsrSeamTrace(seamCount=");
        sb.append(seamCount);
        sb.append(", neutralizedPeriodCount=");
        sb.append(neutralizedPeriodCount);
        sb.append(", decisionCounts=");
        sb.append(decisionCounts);
        sb.append(")");
        return sb.toString();
    }
}
