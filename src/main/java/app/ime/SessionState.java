/*
 * Immutable record of a session's lease, language and editor policy together with its last request
 * sequence, an optional context token and an optional confirmed context. Only the three required
 * fields are null-checked; there are no range or emptiness rules. equals, hashCode and toString
 * cover all six fields in declaration order.
 */
package app.ime;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SessionState {
    public final TypingViewSessionLease session;
    public final UiLanguage language;
    public final EditorPolicySnapshot policy;
    public final long lastRequestSequence;
    public final String contextToken;
    public final ConfirmedContext confirmedContext;

    /**
     * Unlike DeliveringState, this constructor accepts a zero or negative lastRequestSequence and
     * an empty contextToken.
     */
    public SessionState(TypingViewSessionLease session, UiLanguage language, EditorPolicySnapshot policy, long lastRequestSequence, String contextToken, ConfirmedContext confirmedContext) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.session = session;
        this.language = language;
        this.policy = policy;
        this.lastRequestSequence = lastRequestSequence;
        this.contextToken = contextToken;
        this.confirmedContext = confirmedContext;
    }

    /**
     * Compares the six fields in declaration order, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionState)) {
            return false;
        }
        SessionState sessionState = (SessionState) obj;
        if (!Intrinsics.areEqual(this.session, sessionState.session)) {
            return false;
        }
        if (this.language != sessionState.language) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policy, sessionState.policy)) {
            return false;
        }
        if (this.lastRequestSequence != sessionState.lastRequestSequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contextToken, sessionState.contextToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.confirmedContext, sessionState.confirmedContext);
    }

    /**
     * Multiplies by 31 through session, language and policy, mixes in lastRequestSequence through
     * HashHelper.mixLong, then adds the token and context hashes, each 0 when null.
     */
    public final int hashCode() {
        int sessionHash = this.session.hashCode();
        int languageHash = this.language.hashCode();
        int mixLong = HashHelper.mixLong((this.policy.hashCode() + ((languageHash + (sessionHash * 31)) * 31)) * 31, 31, this.lastRequestSequence);
        String token = this.contextToken;
        int withToken = (mixLong + (token == null ? 0 : token.hashCode())) * 31;
        ConfirmedContext context = this.confirmedContext;
        return withToken + (context != null ? context.hashCode() : 0);
    }

    public final String toString() {
        return "SessionState(session=" + this.session + ", language=" + this.language + ", policy=" + this.policy + ", lastRequestSequence=" + this.lastRequestSequence + ", contextToken=" + this.contextToken + ", confirmedContext=" + this.confirmedContext + ")";
    }
}
