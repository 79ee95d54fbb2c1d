/*
 * Immutable record of one collected suggestion result. It holds the request it answers, the
 * primary candidate list, optional correction evidence, the preedit text, and two flags: whether
 * this is the last page and whether the preedit is the top interpretation. equals, hashCode and
 * toString cover all six fields in declaration order.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.TypingSuggestionRequest;
import strings.StringUtils;
import hashing.HashHelper;

import java.util.List;

public final class CollectedSuggestion {
    public final TypingSuggestionRequest request;

    public final List primaryCandidates;
    /**
     * Null when no correction evidence is attached; equals and hashCode both accept null here.
     */
    public final CollectedCorrectionEvidence correction;
    public final String preedit;
    public final boolean isLastPage;
    public final boolean preeditIsTopInterpretation;

    /**
     * request, primaryCandidates and preedit are rejected if null, while the correction may be
     * null. The two flags are primitives and need no check.
     */
    public CollectedSuggestion(TypingSuggestionRequest typingSuggestionRequest, List list, CollectedCorrectionEvidence collectedCorrectionEvidence, String str, boolean isLastPage, boolean preeditIsTopInterpretation) {
        Intrinsics.checkNotNullParameter(typingSuggestionRequest, "request");
        Intrinsics.checkNotNullParameter(list, "primaryCandidates");
        Intrinsics.checkNotNullParameter(str, "preedit");
        this.request = typingSuggestionRequest;
        this.primaryCandidates = list;
        this.correction = collectedCorrectionEvidence;
        this.preedit = str;
        this.isLastPage = isLastPage;
        this.preeditIsTopInterpretation = preeditIsTopInterpretation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectedSuggestion)) {
            return false;
        }
        CollectedSuggestion collectedSuggestion = (CollectedSuggestion) obj;
        if (!Intrinsics.areEqual((Object) this.request, (Object) collectedSuggestion.request)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.primaryCandidates, (Object) collectedSuggestion.primaryCandidates)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.correction, (Object) collectedSuggestion.correction)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.preedit, (Object) collectedSuggestion.preedit)) {
            return false;
        }
        if (this.isLastPage != collectedSuggestion.isLastPage) {
            return false;
        }
        // The record is equal only when both flags also match.
        return this.preeditIsTopInterpretation == collectedSuggestion.preeditIsTopInterpretation;
    }

    @Override
    public final int hashCode() {
        // Calls request.hashCode directly, relying on the constructor's non-null check.
        int hashCode = this.request.hashCode() * 31;
        int candidatesHash = HashHelper.mixList(this.primaryCandidates, hashCode, 31);
        CollectedCorrectionEvidence collectedCorrectionEvidence = this.correction;
        // The chain order is request, candidates, correction (0 when null), preedit, then
        // isLastPage; preeditIsTopInterpretation is added last without a multiply.
        return Boolean.hashCode(this.preeditIsTopInterpretation) + HashHelper.mixBoolean(StringUtils.mixString((candidatesHash + (collectedCorrectionEvidence == null ? 0 : collectedCorrectionEvidence.hashCode())) * 31, 31, this.preedit), 31, this.isLastPage);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field, nested correction evidence included, through that record's own
        // toString.
        sb.append("CollectedSuggestion(request=");
        sb.append(this.request);
        sb.append(", primaryCandidates=");
        sb.append(this.primaryCandidates);
        sb.append(", correction=");
        sb.append(this.correction);
        sb.append(", preedit=");
        sb.append(this.preedit);
        sb.append(", isLastPage=");
        sb.append(this.isLastPage);
        sb.append(", preeditIsTopInterpretation=");
        sb.append(this.preeditIsTopInterpretation);
        sb.append(")");
        return sb.toString();
    }
}
