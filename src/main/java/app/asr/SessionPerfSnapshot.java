/*
 * Holds, as an immutable value, the timing summary of one session: its id, duration in
 * milliseconds, outcome text, two attribute sets and an event list. equals and hashCode cover all
 * six fields in declaration order, and toString prints each field by name.
 */
package app.asr;

import java.util.List;
import java.util.Map;

public final class SessionPerfSnapshot {
    public final String sessionId;
    public final long durationMs;
    public final String outcome;
    /**
     * Declared as Object although the constructor takes a Map; equals and hashCode only call its
     * own equals and hashCode.
     */
    public final Object baseAttributes;
    public final Map finalAttributes;
    public final List events;

    public SessionPerfSnapshot(String sessionId, long durationMs, String outcome, Map baseAttributes,
            Map finalAttributes, List events) {
        // Only sessionId and outcome are passed to D3.l_2.f; the attribute sets and the event list
        // are stored as given.
        D3.l_2.f(sessionId, "sessionId");
        D3.l_2.f(outcome, "outcome");
        this.sessionId = sessionId;
        this.durationMs = durationMs;
        this.outcome = outcome;
        this.baseAttributes = baseAttributes;
        this.finalAttributes = finalAttributes;
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionPerfSnapshot)) {
            return false;
        }
        SessionPerfSnapshot sessionPerfSnapshot = (SessionPerfSnapshot) other;
        if (!D3.l_2.a(this.sessionId, sessionPerfSnapshot.sessionId)) {
            return false;
        }
        // Duration is a primitive long, so it is compared with != directly.
        if (this.durationMs != sessionPerfSnapshot.durationMs) {
            return false;
        }
        if (!D3.l_2.a(this.outcome, sessionPerfSnapshot.outcome)) {
            return false;
        }
        // The last three fields are compared with their own equals and hashed with their own
        // hashCode, so both methods need them non-null.
        if (!this.baseAttributes.equals(sessionPerfSnapshot.baseAttributes)) {
            return false;
        }
        if (!this.finalAttributes.equals(sessionPerfSnapshot.finalAttributes)) {
            return false;
        }
        if (!this.events.equals(sessionPerfSnapshot.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id, duration and outcome are folded first through helpers with the multiplier 31;
        // the other three fields then follow, each added and multiplied by 31.
        int hash = B.a_2.c(c1.a_2.b(this.sessionId.hashCode() * 31, 31, this.durationMs), 31, this.outcome);
        int hash2 = (this.baseAttributes.hashCode() + hash) * 31;
        int hash3 = (this.finalAttributes.hashCode() + hash2) * 31;
        // The events hash is added last without a further multiply.
        return this.events.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        return "SessionPerfSnapshot(sessionId=" + this.sessionId + ", durationMs=" + this.durationMs + ", outcome="
                + this.outcome + ", baseAttributes=" + this.baseAttributes + ", finalAttributes="
                + this.finalAttributes + ", events=" + this.events + ")";
    }
}
