// Stand-in for kotlin.ranges.IntProgressionIterator (one link of the iterator chain that starts at app.ranges.IndexIterator), under the name the app files use.
package ranges;

public class IntSpanIterator extends ranges.IntRangeIterator {
    public IntSpanIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
