/*
 * A plain value record: the constructor stores the four fields unchanged, equals compares need and
 * confidence by enum identity and reason and frameTokens by content, and hashCode folds the same
 * four fields in declaration order with multiplier 31, so equal objects hash alike.
 */
package app.rewrite;

import java.util.List;

/** What ListFormatDetector read in a transcript: the layout it needs, how sure it is, why, and the frame words a list keeps. */
public final class AutoFormatClassification {
    public final ListStyle2 need;
    public final Level2 confidence;
    public final String reason;
    public final List frameTokens;

    public AutoFormatClassification(ListStyle2 need, Level2 confidence, String reason, List frameTokens) {
        this.need = need;
        this.confidence = confidence;
        this.reason = reason;
        this.frameTokens = frameTokens;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AutoFormatClassification)) return false;
        AutoFormatClassification that = (AutoFormatClassification) other;
        // reason and frameTokens are dereferenced here and in hashCode, so a null in either throws
        // NullPointerException.
        return this.need == that.need && this.confidence == that.confidence && this.reason.equals(that.reason) && this.frameTokens.equals(that.frameTokens);
    }

    @Override
    public final int hashCode() {
        return this.frameTokens.hashCode() + (this.reason.hashCode() + (this.confidence.hashCode() + this.need.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "AutoFormatClassification(need=" + this.need + ", confidence=" + this.confidence + ", reason=" + this.reason + ", frameTokens=" + this.frameTokens + ")";
    }
}
