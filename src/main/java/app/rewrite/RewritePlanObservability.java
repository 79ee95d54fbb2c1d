/*
 * Value object of nine plan metrics: an int clause count, three CountCategory term counts, three
 * boolean flags and two enum values, with equals over all nine fields. hashCode and toString also
 * include a fixed AuthorizationState.None, printed as candidate, which is the same for every
 * instance.
 */
package app.rewrite;

public final class RewritePlanObservability {
    public final TranslationMode route;
    public final int clauseCount;
    public final FillerCategory sourceBucket;
    public final CountCategory termCount;
    public final CountCategory omittedTermCount;
    public final boolean termBudgetOverflowed;
    public final boolean hasAutoFormatIntent;
    public final boolean hasRiskClause;
    public final CountCategory precedingContextTermCount;

    /**
     * No parameter is checked here, yet hashCode calls hashCode on route, sourceBucket, termCount,
     * omittedTermCount and precedingContextTermCount, so those must be non-null before an instance
     * is hashed.
     */
    public RewritePlanObservability(TranslationMode route, int clauseCount, FillerCategory sourceBucket, CountCategory termCount, CountCategory omittedTermCount, boolean termBudgetOverflowed, boolean hasAutoFormatIntent, boolean hasRiskClause, CountCategory precedingContextTermCount) {
        this.route = route;
        this.clauseCount = clauseCount;
        this.sourceBucket = sourceBucket;
        this.termCount = termCount;
        this.omittedTermCount = omittedTermCount;
        this.termBudgetOverflowed = termBudgetOverflowed;
        this.hasAutoFormatIntent = hasAutoFormatIntent;
        this.hasRiskClause = hasRiskClause;
        this.precedingContextTermCount = precedingContextTermCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewritePlanObservability)) {
            return false;
        }
        RewritePlanObservability rewritePlanObservability = (RewritePlanObservability) obj;
        // Every reference field is compared with ==, so equal instances must hold the very same
        // constant objects, not merely equal ones.
        return this.route == rewritePlanObservability.route && this.clauseCount == rewritePlanObservability.clauseCount && this.sourceBucket == rewritePlanObservability.sourceBucket && this.termCount == rewritePlanObservability.termCount && this.omittedTermCount == rewritePlanObservability.omittedTermCount && this.termBudgetOverflowed == rewritePlanObservability.termBudgetOverflowed && this.hasAutoFormatIntent == rewritePlanObservability.hasAutoFormatIntent && this.hasRiskClause == rewritePlanObservability.hasRiskClause && this.precedingContextTermCount == rewritePlanObservability.precedingContextTermCount;
    }

    @Override
    public int hashCode() {
        // Folds fields with multiplier 31 in declaration order, passing the int through t.h_2.a
        // and each boolean through c1.a_2.c. The constant AuthorizationState.None hash sits after
        // termBudgetOverflowed, the same slot where toString prints candidate. As with any
        // enum-based hash, the result differs between runs.
        return c1.a_2.c(c1.a_2.c((AuthorizationState.None.hashCode() + c1.a_2.c((this.omittedTermCount.hashCode() + ((this.termCount.hashCode() + ((this.sourceBucket.hashCode() + t.h_2.a(this.clauseCount, this.route.hashCode() * 31, 31)) * 31)) * 31)) * 31, 31, this.termBudgetOverflowed)) * 31, 31, this.hasAutoFormatIntent), 31, this.hasRiskClause) + this.precedingContextTermCount.hashCode();
    }

    @Override
    public String toString() {
        TranslationMode translationMode = this.route;
        int count = this.clauseCount;
        FillerCategory fillerCategory = this.sourceBucket;
        CountCategory countCategory = this.termCount;
        CountCategory countCategory2 = this.omittedTermCount;
        boolean overflowed = this.termBudgetOverflowed;
        boolean autoFormatIntent = this.hasAutoFormatIntent;
        boolean riskClause = this.hasRiskClause;
        CountCategory countCategory3 = this.precedingContextTermCount;
        StringBuilder sb = new StringBuilder("RewritePlanObservability(route=");
        sb.append(translationMode);
        sb.append(", clauseCount=");
        sb.append(count);
        sb.append(", sourceBucket=");
        sb.append(fillerCategory);
        sb.append(", termCount=");
        sb.append(countCategory);
        sb.append(", omittedTermCount=");
        sb.append(countCategory2);
        sb.append(", termBudgetOverflowed=");
        sb.append(overflowed);
        sb.append(", candidate=");
        sb.append(AuthorizationState.None);
        sb.append(", hasAutoFormatIntent=");
        sb.append(autoFormatIntent);
        sb.append(", hasRiskClause=");
        sb.append(riskClause);
        sb.append(", precedingContextTermCount=");
        sb.append(countCategory3);
        sb.append(")");
        return sb.toString();
    }
}
