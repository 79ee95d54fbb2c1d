// Stands in for kotlin.ranges.IntProgression (minified: d = first, e = last, f = step); extends it.
package I3;

public class e_2 extends kotlin.ranges.IntProgression {
    public final int d;
    public final int e;
    public final int f;

    public e_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.d = getFirst();
        this.e = getLast();
        this.f = getStep();
    }

    @Override
    public f_2 iterator() {
        return new f_2(d, e, f);
    }
}
