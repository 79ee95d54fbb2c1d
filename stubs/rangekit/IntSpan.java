// Stand-in for kotlin.ranges.IntRange (one link of the range chain that starts at app.ranges.Progression), under the name the app files use.
package rangekit;

public class IntSpan extends ranges.KeyRange {
    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }

    public IntSpan(int first, int last) {
        super(first, last, 1);
    }
}
