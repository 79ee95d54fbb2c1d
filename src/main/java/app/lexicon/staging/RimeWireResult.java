/*
 * Holds one decoded Rime page as built by RimeSupport.parseWireResult, with equality, hashing and
 * toString over all seven fields.
 */
package app.lexicon.staging;

import java.util.Objects;

public final class RimeWireResult {
    /**
     * Parsed candidates of this page as returned by W2.z0.H; parseWireResult reads at most 64 of
     * them.
     */
    public final q3.b_2 candidates;
    public final int highlightedIndex;
    public final boolean isLastPage;
    /**
     * Taken from the payload trailer; parseWireResult keeps it between 0 and the candidate count.
     */
    public final int nonPhraseCandidateCount;
    public final int page;
    public final String preedit;
    /**
     * Decoded engine status, kept even when it is not ScoreResult.Ok.
     */
    public final ScoreResult status;

    /**
     * Stores every value as given; the range checks on page, index and counts live in
     * parseWireResult, so direct callers must keep them.
     */
    public RimeWireResult(ScoreResult status, int page, boolean isLastPage, int highlightedIndex, String preedit, q3.b_2 candidates, int nonPhraseCandidateCount) {
        this.status = status;
        this.page = page;
        this.isLastPage = isLastPage;
        this.highlightedIndex = highlightedIndex;
        this.preedit = preedit;
        this.candidates = candidates;
        this.nonPhraseCandidateCount = nonPhraseCandidateCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RimeWireResult)) {
            return false;
        }
        RimeWireResult rimeWireResult = (RimeWireResult) obj;
        if (this.status != rimeWireResult.status) {
            return false;
        }
        if (this.page != rimeWireResult.page) {
            return false;
        }
        if (this.isLastPage != rimeWireResult.isLastPage) {
            return false;
        }
        if (this.highlightedIndex != rimeWireResult.highlightedIndex) {
            return false;
        }
        // Objects.equals lets two null preedits compare equal, although readRimeString always
        // returns a string.
        if (!Objects.equals(this.preedit, rimeWireResult.preedit)) {
            return false;
        }
        if (!this.candidates.equals(rimeWireResult.candidates)) {
            return false;
        }
        if (this.nonPhraseCandidateCount != rimeWireResult.nonPhraseCandidateCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same seven fields as equals, in the same order, with factor 31, so equal
        // results hash alike.
        int result = this.status.hashCode();
        result = result * 31 + Integer.hashCode(this.page);
        result = result * 31 + Boolean.hashCode(this.isLastPage);
        result = result * 31 + Integer.hashCode(this.highlightedIndex);
        result = result * 31 + Objects.hashCode(this.preedit);
        result = result * 31 + this.candidates.hashCode();
        return result * 31 + Integer.hashCode(this.nonPhraseCandidateCount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RimeWireResult(status=");
        sb.append(this.status);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", isLastPage=");
        sb.append(this.isLastPage);
        sb.append(", highlightedIndex=");
        sb.append(this.highlightedIndex);
        sb.append(", preedit=");
        sb.append(this.preedit);
        sb.append(", candidates=");
        sb.append(this.candidates);
        sb.append(", nonPhraseCandidateCount=");
        sb.append(this.nonPhraseCandidateCount);
        sb.append(")");
        return sb.toString();
    }
}
