/*
 * Asks the engine to commit a raw fallback for a session and action: a suffix string, an optional
 * preceding CommitBoundaryContext and a caret offset counted from the end. The constructor checks
 * no ranges, so any actionId, an empty suffix or a negative caretFromEnd is stored as given.
 * equals and hashCode use all five fields.
 */
package app.ime;

import D3.l_2;
import strings.StringUtils;

public final class CommitRawFallback implements EngineMessage {
    public final TypingViewSessionLease session;
    public final long actionId;
    public final String suffix;
    public final CommitBoundaryContext precedingContext;
    /**
     * Stored as given; the constructor places no bound on it, not even the suffix length.
     */
    public final int caretFromEnd;

    public CommitRawFallback(TypingViewSessionLease session, long actionId, String suffix, CommitBoundaryContext precedingContext, int caretFromEnd) {
        l_2.f(session, "session");
        l_2.f(suffix, "suffix");
        this.session = session;
        this.actionId = actionId;
        this.suffix = suffix;
        this.precedingContext = precedingContext;
        this.caretFromEnd = caretFromEnd;
    }

    @Override
    public final boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof CommitRawFallback)) {
            return false;
        }
        CommitRawFallback typingEngine = (CommitRawFallback) it;
        TypingViewSessionLease otFeatures = typingEngine.session;
        if (!l_2.a(this.session, otFeatures)) {
            return false;
        }
        if (this.actionId != typingEngine.actionId) {
            return false;
        }
        if (!l_2.a(this.suffix, typingEngine.suffix)) {
            return false;
        }
        if (!l_2.a(this.precedingContext, typingEngine.precedingContext)) {
            return false;
        }
        return this.caretFromEnd == typingEngine.caretFromEnd;
    }

    @Override
    public final int hashCode() {
        // Mixes session, actionId and suffix first, then adds the context hash (0 for null).
        // Finally it scales by 31 and adds caretFromEnd, following the field order of equals.
        int hashCode = StringUtils.hashString((Long.hashCode(this.actionId) + (this.session.hashCode() * 31)) * 31, 31, this.suffix);
        CommitBoundaryContext revoke = this.precedingContext;
        int i2 = hashCode + (revoke != null ? revoke.hashCode() : 0);
        return Integer.hashCode(this.caretFromEnd) + (i2 * 31);
    }

    @Override
    public final String toString() {
        final StringBuilder value = new StringBuilder("CommitRawFallback(session=");
        value.append(this.session);
        value.append(", actionId=");
        value.append(this.actionId);
        value.append(", suffix=");
        value.append(this.suffix);
        value.append(", precedingContext=");
        value.append(this.precedingContext);
        value.append(", caretFromEnd=");
        value.append(this.caretFromEnd);
        value.append(")");
        return value.toString();
    }
}
