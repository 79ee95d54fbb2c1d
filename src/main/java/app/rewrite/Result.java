/*
 * Immutable check outcome. OK is the shared success value with no reason, and equality covers both
 * fields.
 */
package app.rewrite;

/** Outcome of a check: an ok flag and an optional reason. */
public final class Result {
  public static final Result OK = new Result(null, true);
  public final boolean ok;
  public final String reason;

  /**
   * Arguments come reason first, then ok, the reverse of the field order; reason may be null.
   */
  public Result(String reason, boolean ok) {
    this.ok = ok;
    this.reason = reason;
  }

  public final boolean a() {
    return this.ok;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Result)) {
      return false;
    }
    Result other = (Result) obj;
    if (this.ok != other.ok) {
      return false;
    }
    if (!D3.l_2.a(this.reason, other.reason)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // A null reason hashes as 0, matching the null reason held by OK.
    int hash = Boolean.hashCode(this.ok) * 31;
    String reason = this.reason;
    return hash + (reason == null ? 0 : reason.hashCode());
  }

  public final String toString() {
    return "Result(ok=" + this.ok + ", reason=" + this.reason + ")";
  }
}
