// Stand-in for kotlin.ranges.IntRange (one link of the range chain that starts at app.ranges.Progression), under the name the app files use.
package ranges;

public class IndexProgression extends app.ranges.Progression {
    public IndexProgression(int first, int last, int step) {
        super(first, last, step);
    }

    public IndexProgression(int first, int last) {
        super(first, last, 1);
    }
}
