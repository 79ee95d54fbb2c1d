/*
 * Immutable value holding seven rewrite-outcome fields, with equals, hashCode and toString built
 * from all of them in constructor order. fallbackProvenance and providerOutputObservationStatus
 * are passed to D3.l_2.f with their names before any assignment, and hashCode calls them without a
 * null check. The other five fields may be null: equals matches null to null, and hashCode counts
 * a null as 0.
 */
package app.history.dao;

import app.rewrite.FallbackProvenance;

public final class HistoryRewriteEvidence {
    public final PromptFormat effectivePromptFormat;
    public final OutputLayout detectedOutputLayout;
    public final FallbackProvenance fallbackProvenance;
    public final ObservationStatus providerOutputObservationStatus;
    public final OutputLayout providerOutputLayout;
    public final MatchCandidate rewriteSkipReason;
    public final AsrFailureCategory rewriteSkipAsrFailureCategory;

    public HistoryRewriteEvidence(PromptFormat effectivePromptFormat, OutputLayout detectedOutputLayout, FallbackProvenance fallbackProvenance, ObservationStatus providerOutputObservationStatus, OutputLayout providerOutputLayout, MatchCandidate rewriteSkipReason, AsrFailureCategory rewriteSkipAsrFailureCategory) {
        D3.l_2.f(fallbackProvenance, "fallbackProvenance");
        D3.l_2.f(providerOutputObservationStatus, "providerOutputObservationStatus");
        this.effectivePromptFormat = effectivePromptFormat;
        this.detectedOutputLayout = detectedOutputLayout;
        this.fallbackProvenance = fallbackProvenance;
        this.providerOutputObservationStatus = providerOutputObservationStatus;
        this.providerOutputLayout = providerOutputLayout;
        this.rewriteSkipReason = rewriteSkipReason;
        this.rewriteSkipAsrFailureCategory = rewriteSkipAsrFailureCategory;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits before any field comparison.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        if (!(other instanceof HistoryRewriteEvidence)) {
            return false;
        }
        HistoryRewriteEvidence historyRewriteEvidence = (HistoryRewriteEvidence) other;
        // Fields are compared with != rather than equals. For the enum types declared in this
        // package each constant is a single instance, so identity is equality there, and two nulls
        // match.
        if (this.effectivePromptFormat != historyRewriteEvidence.effectivePromptFormat) {
            return false;
        }
        if (this.detectedOutputLayout != historyRewriteEvidence.detectedOutputLayout) {
            return false;
        }
        if (this.fallbackProvenance != historyRewriteEvidence.fallbackProvenance) {
            return false;
        }
        if (this.providerOutputObservationStatus != historyRewriteEvidence.providerOutputObservationStatus) {
            return false;
        }
        if (this.providerOutputLayout != historyRewriteEvidence.providerOutputLayout) {
            return false;
        }
        if (this.rewriteSkipReason != historyRewriteEvidence.rewriteSkipReason) {
            return false;
        }
        return this.rewriteSkipAsrFailureCategory == historyRewriteEvidence.rewriteSkipAsrFailureCategory;
    }

    @Override
    public final int hashCode() {
        PromptFormat promptFormat = this.effectivePromptFormat;
        // i becomes the last field's hash and stays 0 when rewriteSkipAsrFailureCategory is null.
        int i = 0;
        // Enum hashCode is identity-based, so the result differs between runs and is not fit for
        // storing.
        int hashCode = (promptFormat == null ? 0 : promptFormat.hashCode()) * 31;
        OutputLayout outputLayout = this.detectedOutputLayout;
        // Each step is (acc + field) * 31 with int wraparound. With every nullable field null, the
        // result reduces to 961 · (961·fp + 31·obs), where fp and obs are the hashes of the two
        // required fields.
        int outputLayout2 = (((hashCode + (outputLayout == null ? 0 : outputLayout.hashCode())) * 31) + this.fallbackProvenance.hashCode()) * 31;
        outputLayout2 = (outputLayout2 + this.providerOutputObservationStatus.hashCode()) * 31;
        OutputLayout outputLayout3 = this.providerOutputLayout;
        int outputLayout4 = (outputLayout2 + (outputLayout3 == null ? 0 : outputLayout3.hashCode())) * 31;
        MatchCandidate rewriteSkipReason = this.rewriteSkipReason;
        int rewriteSkipReason2 = (outputLayout4 + (rewriteSkipReason == null ? 0 : rewriteSkipReason.hashCode())) * 31;
        AsrFailureCategory rewriteSkipAsrFailureCategory = this.rewriteSkipAsrFailureCategory;
        if (rewriteSkipAsrFailureCategory != null) {
            i = rewriteSkipAsrFailureCategory.hashCode();
        }
        return rewriteSkipReason2 + i;
    }

    @Override
    public final String toString() {
        // Lists all seven fields as name=value in declaration order; null fields print as null.
        return "HistoryRewriteEvidence(effectivePromptFormat=" + this.effectivePromptFormat + ", detectedOutputLayout=" + this.detectedOutputLayout + ", fallbackProvenance=" + this.fallbackProvenance + ", providerOutputObservationStatus=" + this.providerOutputObservationStatus + ", providerOutputLayout=" + this.providerOutputLayout + ", rewriteSkipReason=" + this.rewriteSkipReason + ", rewriteSkipAsrFailureCategory=" + this.rewriteSkipAsrFailureCategory + ')';
    }
}
