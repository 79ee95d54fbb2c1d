// Stand-in for kotlin.ranges.IntRange (one link of the range chain that starts at app.ranges.Progression), under the name the app files use.
package ranges;

public class SteppedSpan extends ranges.IndexProgression {
    public SteppedSpan(int first, int last, int step) {
        super(first, last, step);
    }

    public SteppedSpan(int first, int last) {
        super(first, last, 1);
    }
}
