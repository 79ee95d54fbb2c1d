/*
 * Immutable pair of a required session id and a started flag, with value equality over both
 * fields.
 */
package app.asr;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ImmediateMicGestureStart {
    public final String sessionId;
    public final boolean started;

    /**
     * Rejects a null session id; started has no default.
     */
    public ImmediateMicGestureStart(String sessionId, boolean started) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.started = started;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImmediateMicGestureStart)) {
            return false;
        }
        ImmediateMicGestureStart that = (ImmediateMicGestureStart) other;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId) || this.started != that.started) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adds sessionId.hashCode() * 31 to Boolean.hashCode(started), which is 1231 for true and
        // 1237 for false. The two outcomes for one session therefore hash 6 apart.
        return Boolean.hashCode(this.started) + (this.sessionId.hashCode() * 31);
    }

    public final String toString() {
        return HashHelper.appendBooleanAndClose(new StringBuilder("ImmediateMicGestureStart(sessionId=").append(this.sessionId).append(", started="), this.started, ")");
    }
}
