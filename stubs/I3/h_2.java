// Stands in for kotlin.ranges.LongProgression (minified: d = first, e = last, f = step); extends it.
package I3;

public class h_2 extends kotlin.ranges.LongProgression {
    public final long d;
    public final long e;
    public final long f;

    public h_2(long start, long endInclusive, long step) {
        super(start, endInclusive, step);
        this.d = getFirst();
        this.e = getLast();
        this.f = getStep();
    }
}
