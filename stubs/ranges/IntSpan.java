// Stand-in for kotlin.ranges.IntRange (one link of the range chain that starts at app.ranges.Progression), under the name the app files use.
package ranges;

public class IntSpan extends app.ranges.IntSpan {
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }

    public IntSpan(int first, int last) {
        super(first, last, 1);
    }
}
