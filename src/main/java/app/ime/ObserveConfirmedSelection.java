/*
 * Warm-up continuation that records a confirmed candidate by its id and its origin. Both values
 * must be present, and both take part in equality.
 */
package app.ime;

import D3.Intrinsics;

public final class ObserveConfirmedSelection implements WarmUpContinuation {
    public final String candidateId;
    public final CandidateOrigin2 source;

    public ObserveConfirmedSelection(String candidateId, CandidateOrigin2 source) {
        Intrinsics.f(candidateId, "candidateId");
        Intrinsics.f(source, "source");
        this.candidateId = candidateId;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ObserveConfirmedSelection)) return false;
        ObserveConfirmedSelection that = (ObserveConfirmedSelection) other;
        if (!Intrinsics.areEqual(candidateId, that.candidateId)) return false;
        // source is compared with !=, that is, by identity, while candidateId is compared with
        // Intrinsics.areEqual.
        if (source != that.source) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = candidateId.hashCode();
        result = 31 * result + source.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ObserveConfirmedSelection(candidateId=" + candidateId + ", source=" + source + ')';
    }
}
