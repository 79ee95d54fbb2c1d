// Stands in for kotlin.ranges.IntProgressionIterator (minified: b = nextInt, f = hasNext); a real IntIterator,
// extending the last link of the invented iterator names' chain (rangekit.IntRangeIterator).
package I3;

import java.util.NoSuchElementException;

public final class f_2 extends rangekit.IntRangeIterator {
    private final int step;
    private final int finalElement;
    public boolean f;
    private int next;

    public f_2(int first, int last, int step) {
        super(first, last, step);
        this.step = step;
        this.finalElement = last;
        this.f = step > 0 ? first <= last : first >= last;
        this.next = f ? first : last;
    }

    @Override
    public boolean hasNext() {
        return f;
    }

    public int b() {
        return nextInt();
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!f) throw new NoSuchElementException();
            f = false;
        } else {
            next += step;
        }
        return value;
    }
}
