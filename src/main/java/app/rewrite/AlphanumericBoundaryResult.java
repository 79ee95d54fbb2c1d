/*
 * Immutable result that pairs a text with an optional AlphanumericBoundaryTrace; equals, hashCode
 * and toString all draw on both fields.
 */
package app.rewrite;

import D3.Intrinsics;

public final class AlphanumericBoundaryResult {
    public final String text;
    /**
     * May be null, unlike text.
     */
    public final AlphanumericBoundaryTrace trace;

    public AlphanumericBoundaryResult(String text, AlphanumericBoundaryTrace trace) {
        Intrinsics.f(text, "text");
        this.text = text;
        this.trace = trace;
    }

    public String toString() {
        // The label printed is AlphanumericIdentifierBoundaryResult, not the class name, so log
        // searches must use that name.
        return "AlphanumericIdentifierBoundaryResult(text=" + this.text + ", trace=" + this.trace + ")";
    }

    public int hashCode() {
        int result = this.text.hashCode();
        // A null trace contributes zero to the hash.
        return (result * 31) + (this.trace == null ? 0 : this.trace.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlphanumericBoundaryResult)) {
            return false;
        }
        AlphanumericBoundaryResult alphanumericBoundaryResult = (AlphanumericBoundaryResult) other;
        if (!Intrinsics.a(this.text, alphanumericBoundaryResult.text)) {
            return false;
        }
        return Intrinsics.a(this.trace, alphanumericBoundaryResult.trace);
    }
}
