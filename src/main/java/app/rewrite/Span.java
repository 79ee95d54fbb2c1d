/*
 * Pair of start and end positions with value equality. The hash combines start then end with
 * factor 31, so Span(1,2) hashes to 33 and Span(2,1) to 63.
 */
package app.rewrite;

public final class Span {
    public final int end;
    public final int start;

    /**
     * Arguments are start then end, although the fields are declared end first.
     */
    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Span)) return false;
        Span that = (Span) other;
        if (start != that.start || end != that.end) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(start);
        result = result * 31 + Integer.hashCode(end);
        return result;
    }

    @Override
    public final String toString() {
        return "Span(start=" + start + ", end=" + end + ")";
    }
}
