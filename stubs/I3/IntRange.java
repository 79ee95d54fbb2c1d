// Stands in for kotlin.ranges.IntRange (final in Kotlin, so an IntProgression of its own with step 1;
// d = first, e = last). I3.g_2, the minified name, extends it.
package I3;

public class IntRange extends e_2 implements kotlin.ranges.ClosedRange<Integer> {
    /** The third argument is the step, always 1 for a range. */
    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, 1);
    }

    public IntRange(int start, int endInclusive) {
        this(start, endInclusive, 1);
    }

    @Override
    public Integer getStart() {
        return d;
    }

    @Override
    public Integer getEndInclusive() {
        return e;
    }

    public boolean contains(int value) {
        return d <= value && value <= e;
    }

    /** Minified contains(value). */
    public boolean d(int value) {
        return contains(value);
    }

    @Override
    public boolean contains(Integer value) {
        return contains(value.intValue());
    }

    @Override
    public boolean isEmpty() {
        return d > e;
    }

    /** The same range as a real kotlin.ranges.IntRange. */
    public kotlin.ranges.IntRange toIntRange() {
        return new kotlin.ranges.IntRange(d, e);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntRange && (isEmpty() && ((IntRange) other).isEmpty() || d == ((IntRange) other).d && e == ((IntRange) other).e);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * d + e;
    }

    @Override
    public String toString() {
        return d + ".." + e;
    }
}
