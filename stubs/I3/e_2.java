// Stands in for kotlin.ranges.IntProgression (minified: d = first, e = last, f = step); a real IntProgression.
// It extends the last link of the invented range names' chain (app.text.range.CodePointRange), so a
// range made under a minified name also goes wherever those names are taken.
package I3;

public class e_2 extends app.text.range.CodePointRange {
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
