// Stands in for kotlin.ranges.CharProgression (minified: d = first, e = last, f = step); extends it.
package I3;

public class a_2 extends kotlin.ranges.CharProgression {
    public final char d;
    public final char e;
    public final int f;

    public a_2(char start, char endInclusive, int step) {
        super(start, endInclusive, step);
        this.d = getFirst();
        this.e = getLast();
        this.f = getStep();
    }

    @Override
    public b_2 iterator() {
        return new b_2(d, e, f);
    }
}
