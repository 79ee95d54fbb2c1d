// Stand-in for kotlin.ranges.IntProgression / IntRange (Java reads first, last and step as fields; IntRange is final, so the range names form one chain and stand-ins make the last of it), under the name the app files use.
package app.ranges;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;

public class Progression extends IntProgression implements ClosedRange<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public Progression(int first, int last, int step) {
        super(first, last, step);
        this.first = getFirst();
        this.last = getLast();
        this.step = getStep();
    }

    @Override
    public rangekit.IntRangeIterator iterator() {
        return new rangekit.IntRangeIterator(first, last, step);
    }

    public boolean contains(int value) {
        return step > 0 ? first <= value && value <= last : last <= value && value <= first;
    }

    @Override
    public boolean contains(Integer value) {
        return contains(value.intValue());
    }

    @Override
    public Integer getStart() {
        return first;
    }

    @Override
    public Integer getEndInclusive() {
        return last;
    }

    @Override
    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    /** The same range as a real kotlin.ranges.IntRange (step 1). */
    public kotlin.ranges.IntRange toIntRange() {
        return new kotlin.ranges.IntRange(first, last);
    }
}
