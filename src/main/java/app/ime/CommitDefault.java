/*
 * Asks the engine to commit its default choice for a session. The commit runs under an action id
 * that must be positive, with an optional preceding CommitBoundaryContext. equals and hashCode
 * cover all three fields.
 */
package app.ime;

import D3.l_2;

public final class CommitDefault implements EngineMessage {
    public final TypingViewSessionLease session;
    public final long actionId;
    public final CommitBoundaryContext precedingContext;

    public CommitDefault(TypingViewSessionLease session, long actionId, CommitBoundaryContext precedingContext) {
        l_2.f(session, "session");
        this.session = session;
        this.actionId = actionId;
        this.precedingContext = precedingContext;
        // actionId 0 or any negative value throws, so 1 is the smallest accepted id.
        if (actionId <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof CommitDefault)) {
            return false;
        }
        CommitDefault typingEngine = (CommitDefault) it;
        TypingViewSessionLease otFeatures = typingEngine.session;
        if (!l_2.a(this.session, otFeatures)) {
            return false;
        }
        if (this.actionId != typingEngine.actionId) {
            return false;
        }
        return l_2.a(this.precedingContext, typingEngine.precedingContext);
    }

    @Override
    public final int hashCode() {
        // Computes the session hash times 31 plus Long.hashCode(actionId), multiplies that by 31,
        // then adds the context hash, or 0 when precedingContext is null.
        int hashCode = (Long.hashCode(this.actionId) + (this.session.hashCode() * 31)) * 31;
        CommitBoundaryContext prevDesc = this.precedingContext;
        int trigger = hashCode;
        return trigger + (prevDesc != null ? prevDesc.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder value = new StringBuilder("CommitDefault(session=");
        value.append(this.session);
        value.append(", actionId=");
        value.append(this.actionId);
        value.append(", precedingContext=");
        value.append(this.precedingContext);
        value.append(")");
        return value.toString();
    }
}
