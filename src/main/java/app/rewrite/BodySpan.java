/*
 * Immutable pair of int offsets, start and endExclusive, with value equality over both.
 */
package app.rewrite;

public final class BodySpan {
    public final int start;
    public final int endExclusive;

    /**
     * Neither value is checked, so start may be negative or exceed endExclusive.
     */
    public BodySpan(int start, int endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BodySpan)) return false;
        BodySpan o = (BodySpan) other;
        return this.start == o.start && this.endExclusive == o.endExclusive;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(start);
        // For start 2 and endExclusive 5 this gives 2 * 31 + 5 = 67.
        return result * 31 + Integer.hashCode(endExclusive);
    }

    @Override
    public final String toString() {
        return "BodySpan(start=" + start + ", endExclusive=" + endExclusive + ")";
    }
}
