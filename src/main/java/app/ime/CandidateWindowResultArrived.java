/*
 * Wraps a TypingEngineResult together with the page the receiver expected to be on and the page
 * the result was fetched for. The constructor rejects negative page indices and any result whose
 * own page differs from targetPage.
 */
package app.ime;

import D3.l_2;

public final class CandidateWindowResultArrived implements EngineMessage {
    public final TypingEngineResult result;
    public final int expectedCurrentPage;
    public final int targetPage;

    public CandidateWindowResultArrived(TypingEngineResult result, int expectedCurrentPage, int targetPage) {
        l_2.f(result, "result");
        this.result = result;
        this.expectedCurrentPage = expectedCurrentPage;
        this.targetPage = targetPage;
        if (expectedCurrentPage < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (targetPage < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Ties the message to its payload: result.page 2 with targetPage 2 passes, while
        // targetPage 3 throws.
        if (result.page != targetPage) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidateWindowResultArrived)) {
            return false;
        }
        CandidateWindowResultArrived it = (CandidateWindowResultArrived) other;
        if (!l_2.a(this.result, it.result)) {
            return false;
        }
        if (this.expectedCurrentPage != it.expectedCurrentPage) {
            return false;
        }
        return this.targetPage == it.targetPage;
    }

    @Override
    public int hashCode() {
        // Folds result, expectedCurrentPage and targetPage with factor 31, in the order that
        // equals checks them.
        return ((((this.result.hashCode() * 31) + this.expectedCurrentPage) * 31) + Integer.hashCode(this.targetPage));
    }

    @Override
    public String toString() {
        return "CandidateWindowResultArrived(result=" + this.result + ", expectedCurrentPage=" + this.expectedCurrentPage + ", targetPage=" + this.targetPage + ")";
    }
}
