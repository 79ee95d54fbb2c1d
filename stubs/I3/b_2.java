// Stands in for kotlin.ranges.CharProgressionIterator (minified: f = hasNext); is a real CharIterator.
package I3;

import java.util.NoSuchElementException;

public final class b_2 extends p3.m_2 {
    private final int step;
    private final int finalElement;
    public boolean f;
    private int next;

    public b_2(char first, char last, int step) {
        this.step = step;
        this.finalElement = last;
        this.f = step > 0 ? first <= last : first >= last;
        this.next = f ? first : last;
    }

    @Override
    public boolean hasNext() {
        return f;
    }

    @Override
    public char nextChar() {
        int value = next;
        if (value == finalElement) {
            if (!f) throw new NoSuchElementException();
            f = false;
        } else {
            next += step;
        }
        return (char) value;
    }
}
