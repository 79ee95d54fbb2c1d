/*
 * Carries one candidate page back to the engine, tagged with the session, raw input, request
 * sequence and page index it was requested for. The constructor checks arguments and ranges before
 * the message can be used. equals, hashCode and toString cover the four request fields and the
 * page, with a constant null in the slot named for the expected generation.
 */
package app.ime;

import D3.l_2;
import strings.StringUtils;

public final class AugmentedCandidatePageArrived implements EngineMessage {
    public final TypingViewSessionLease session;
    public final String rawInput;
    public final long requestSequence;
    public final int expectedCurrentPage;
    /**
     * May be null; hashCode maps a null page to 0 and toString prints it as null.
     */
    public final TypingCandidatePage page;

    /**
     * The expectedGeneration argument is passed to l_2.f along with session and rawInput but is
     * not stored in any field.
     */
    public AugmentedCandidatePageArrived(TypingViewSessionLease session, String rawInput, long requestSequence, int expectedCurrentPage, CandidateSet expectedGeneration, TypingCandidatePage page) {
        l_2.f(session, "session");
        l_2.f(rawInput, "rawInput");
        l_2.f(expectedGeneration, "expectedGeneration");
        this.session = session;
        this.rawInput = rawInput;
        this.requestSequence = requestSequence;
        this.expectedCurrentPage = expectedCurrentPage;
        this.page = page;
        // Range checks run after the fields are assigned, but a failure throws, so no instance is
        // returned. Example: rawInput "" throws, as does requestSequence 0 or expectedCurrentPage
        // -1. requestSequence 1 with page index 0 passes.
        if (rawInput.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (requestSequence <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (expectedCurrentPage < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof AugmentedCandidatePageArrived)) {
            return false;
        }
        AugmentedCandidatePageArrived typingEngine = (AugmentedCandidatePageArrived) it;
        TypingViewSessionLease otFeatures = typingEngine.session;
        if (!l_2.a(this.session, otFeatures)) {
            return false;
        }
        if (!l_2.a(this.rawInput, typingEngine.rawInput)) {
            return false;
        }
        if (this.requestSequence != typingEngine.requestSequence) {
            return false;
        }
        if (this.expectedCurrentPage != typingEngine.expectedCurrentPage) {
            return false;
        }
        if (!l_2.a((Object) null, (Object) null)) {
            return false;
        }
        return l_2.a(this.page, typingEngine.page);
    }

    @Override
    public final int hashCode() {
        int hashCode = ((Long.hashCode(this.requestSequence) + StringUtils.hashString(this.session.hashCode() * 31, 31, this.rawInput)) * 31) + this.expectedCurrentPage;
        // The expected generation is not kept, so it hashes as null (0).
        return ((hashCode * 31) * 31) + (this.page != null ? this.page.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder errorMessage = new StringBuilder("AugmentedCandidatePageArrived(session=");
        errorMessage.append(this.session);
        errorMessage.append(", rawInput=");
        errorMessage.append(this.rawInput);
        errorMessage.append(", expectedRequestSequence=");
        errorMessage.append(this.requestSequence);
        errorMessage.append(", expectedCurrentPage=");
        errorMessage.append(this.expectedCurrentPage);
        errorMessage.append(", expectedGeneration=");
        errorMessage.append((Object) null);
        errorMessage.append(", page=");
        errorMessage.append(this.page);
        errorMessage.append(")");
        return errorMessage.toString();
    }
}
