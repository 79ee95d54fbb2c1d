/*
 * Immutable outcome of a leak guard check: an ok flag, an optional reason and a matched length,
 * with value equality and hashing over all three.
 */
package app.rewrite;

import D3.l_2;
import strings.StringUtils;

public final class PrecedingContextLeakGuardResult {
    /**
     * Shared default for the case where nothing matched: length 0, no reason, and the guard
     * passes.
     */
    public static final PrecedingContextLeakGuardResult EMPTY = new PrecedingContextLeakGuardResult(0, null, true);
    public final boolean leakGuardOk;
    public final String reason;
    public final int matchedLength;

    /**
     * The parameter order (length, reason, ok) differs from the field order, so check positions at
     * every call.
     */
    public PrecedingContextLeakGuardResult(int matchedLength, String reason, boolean leakGuardOk) {
        this.leakGuardOk = leakGuardOk;
        this.reason = reason;
        this.matchedLength = matchedLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrecedingContextLeakGuardResult)) {
            return false;
        }
        PrecedingContextLeakGuardResult r = (PrecedingContextLeakGuardResult) other;
        if (this.leakGuardOk != r.leakGuardOk) {
            return false;
        }
        if (!l_2.a(this.reason, r.reason)) {
            return false;
        }
        return this.matchedLength == r.matchedLength;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.leakGuardOk) * 31;
        String str = this.reason;
        // A null reason adds 0 to the hash, which keeps EMPTY and other reason-less results
        // hashable; the flag is mixed in first, then the reason, then the length.
        return Integer.hashCode(this.matchedLength) + ((result + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.appendIntAndFinish(new StringBuilder("PrecedingContextLeakGuardResult(ok=").append(this.leakGuardOk).append(", reason=").append(this.reason).append(", matchedLength="), this.matchedLength, ")");
    }
}
