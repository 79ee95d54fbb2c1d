/*
 * A pass or fail verdict with an optional reason; SUCCESS is the shared passing value and has a
 * null reason.
 */
package app.rewrite;

public final class CheckResult {
    public static final CheckResult SUCCESS = new CheckResult(null, true);

    public final boolean ok;
    public final String reason;

    /**
     * The argument order is reason first, then ok, the reverse of the field order.
     */
    public CheckResult(String reason, boolean ok) {
        this.ok = ok;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckResult)) return false;
        CheckResult o = (CheckResult) other;
        if (this.ok != o.ok) return false;
        return D3.l_2.a(this.reason, o.reason);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.ok);
        // A null reason hashes as 0, so SUCCESS hashes to 1231 * 31 = 38161.
        return result * 31 + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public final String toString() {
        return "Result(ok=" + this.ok + ", reason=" + this.reason + ")";
    }
}
