/*
 * Interval value given as a start and an exclusive end, with equality and hash based on both ends.
 */
package app.rewrite;

public final class MatchInterval {
    public final int start;
    public final int endExclusive;

    public MatchInterval(int start, int endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchInterval)) return false;
        MatchInterval that = (MatchInterval) other;
        if (this.start != that.start) {
            return false;
        }
        return this.endExclusive == that.endExclusive;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so start 2 and endExclusive 5 hash to 2*31+5 =
        // 67.
        int result = Integer.hashCode(this.start);
        return result * 31 + Integer.hashCode(this.endExclusive);
    }

    public final String toString() {
        return "MatchInterval(start=" + this.start + ", endExclusive=" + this.endExclusive + ")";
    }
}
