/*
 * Asks the engine to commit one candidate, chosen by id, with an explicit digit key attached,
 * within a given session and action. The constructor accepts only an ASCII decimal digit, and
 * precedingContext is optional. equals and hashCode cover all five fields, and hashCode counts a
 * null context as 0.
 */
package app.ime;

import D3.l_2;
import strings.StringUtils;

public final class CommitCandidateWithExplicitDigit implements EngineMessage {
    public final TypingViewSessionLease session;
    public final String candidateId;
    public final long actionId;
    /**
     * Limited by the constructor to the characters '0' through '9'.
     */
    public final char digit;
    /**
     * Nullable; hashCode counts a null context as 0.
     */
    public final CommitBoundaryContext precedingContext;

    public CommitCandidateWithExplicitDigit(TypingViewSessionLease session, String candidateId, long actionId, char digit, CommitBoundaryContext precedingContext) {
        l_2.f(session, "session");
        l_2.f(candidateId, "candidateId");
        this.session = session;
        this.candidateId = candidateId;
        this.actionId = actionId;
        this.digit = digit;
        this.precedingContext = precedingContext;
        // ':' is the character right after '9', so the test accepts exactly '0' to '9'. Example:
        // '5' passes, while '/' and ':' throw. actionId and candidateId get no range or length
        // check here.
        if ('0' > digit || digit >= ':') {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof CommitCandidateWithExplicitDigit)) {
            return false;
        }
        CommitCandidateWithExplicitDigit typingEngine = (CommitCandidateWithExplicitDigit) it;
        TypingViewSessionLease otFeatures = typingEngine.session;
        if (!l_2.a(this.session, otFeatures)) {
            return false;
        }
        if (!l_2.a(this.candidateId, typingEngine.candidateId)) {
            return false;
        }
        if (this.actionId != typingEngine.actionId) {
            return false;
        }
        if (this.digit != typingEngine.digit) {
            return false;
        }
        return l_2.a(this.precedingContext, typingEngine.precedingContext);
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the session hash times 31. It then adds candidateId through
        // StringUtils.hashString, then actionId, digit and the context, scaling by 31 between
        // steps.
        int hashCode = (StringUtils.hashString(this.session.hashCode() * 31, 31, this.candidateId) + Long.hashCode(this.actionId)) * 31;
        int i = (hashCode + Character.hashCode(this.digit)) * 31;
        CommitBoundaryContext revoke = this.precedingContext;
        return i + (revoke != null ? revoke.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder value = new StringBuilder("CommitCandidateWithExplicitDigit(session=");
        value.append(this.session);
        value.append(", candidateId=");
        value.append(this.candidateId);
        value.append(", actionId=");
        value.append(this.actionId);
        value.append(", digit=");
        value.append(this.digit);
        value.append(", precedingContext=");
        value.append(this.precedingContext);
        value.append(")");
        return value.toString();
    }
}
