/*
 * Warm-up continuation that names the typing-session lease whose engine is to be closed.
 */
package app.ime;

import D3.Intrinsics;

public final class CloseEngine implements WarmUpContinuation {
    /**
     * The only field, and so the only thing equals and hashCode compare. The constructor passes it
     * through Intrinsics.f before storing it.
     */
    public final TypingViewSessionLease session;

    public CloseEngine(TypingViewSessionLease session) {
        Intrinsics.f(session, "session");
        this.session = session;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CloseEngine)) return false;
        CloseEngine that = (CloseEngine) other;
        if (!Intrinsics.areEqual(session, that.session)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = session.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CloseEngine(session=" + session + ')';
    }
}
