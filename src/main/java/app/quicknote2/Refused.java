/*
 * A PrewarmContinuation that carries only a reason string; two instances are equal whenever their
 * reasons are equal.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;

public final class Refused implements PrewarmContinuation {
    public final String reason;

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        equal = true;
        if (this == other) {
            return equal;
        }
        if (!(other instanceof Refused)) {
            return false;
        }
        Refused refused = (Refused) other;
        // The reasons are compared with areEqual, so two instances whose reasons are both null
        // also count as equal.
        if (!Intrinsics.areEqual(reason, refused.reason)) {
            return false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder("Refused(reason=");
        stringBuilder.append(reason);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public Refused(String bookmarkContinuation) {
        super();
        this.reason = bookmarkContinuation;
    }
}
