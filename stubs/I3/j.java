// Stands in for kotlin.ranges.LongRange (final in Kotlin, so a LongProgression of its own with step 1;
// g = EMPTY).
package I3;

public final class j extends h_2 {
    public static final j g = new j(1, 0);

    public j(long start, long endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean contains(long value) {
        return d <= value && value <= e;
    }

    @Override
    public boolean isEmpty() {
        return d > e;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && (isEmpty() && ((j) other).isEmpty() || d == ((j) other).d && e == ((j) other).e);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : (int) (31 * (d ^ (d >>> 32)) + (e ^ (e >>> 32)));
    }

    @Override
    public String toString() {
        return d + ".." + e;
    }
}
