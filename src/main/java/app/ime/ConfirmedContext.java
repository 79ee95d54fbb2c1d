/*
 * Value object that ties a confirmed candidate choice to a session lease, an action id and a
 * context token. TypingSuggestionRequest accepts one only when its session equals the request's
 * session. Its token must also equal the request's contextToken or, when that is null, its
 * previousCommittedToken. Equality and hashing cover all four fields.
 */
package app.ime;

import java.util.Objects;

public final class ConfirmedContext {
    public final TypingViewSessionLease session;
    public final long actionId;
    public final String candidateId;
    public final String token;

    public ConfirmedContext(TypingViewSessionLease session, long actionId, String candidateId, String token) {
        this.session = session;
        this.actionId = actionId;
        this.candidateId = candidateId;
        this.token = token;
        // actionId must be at least 1 and both strings must be non-empty. A null candidateId or
        // token throws NullPointerException from length() instead. session is not checked here,
        // but hashCode dereferences it, so it must be non-null to hash.
        if (actionId <= 0L || candidateId.length() <= 0 || token.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmedContext)) {
            return false;
        }
        ConfirmedContext other = (ConfirmedContext) o;
        if (!Objects.equals(session, other.session)) {
            return false;
        }
        if (actionId != other.actionId) {
            return false;
        }
        if (!Objects.equals(candidateId, other.candidateId)) {
            return false;
        }
        if (!Objects.equals(token, other.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = session.hashCode();
        result = result * 31 + Long.hashCode(actionId);
        result = result * 31 + candidateId.hashCode();
        return result * 31 + token.hashCode();
    }

    @Override
    public final String toString() {
        return "TypingConfirmedContext(session=" + session + ", actionId=" + actionId + ", candidateId="
                + candidateId + ", token=" + token + ")";
    }
}
