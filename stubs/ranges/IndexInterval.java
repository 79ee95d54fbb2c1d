// Stand-in for kotlin.ranges.IntRange (one link of the range chain that starts at app.ranges.Progression), under the name the app files use.
package ranges;

public class IndexInterval extends ranges.CodePointRange {
    public IndexInterval(int first, int last, int step) {
        super(first, last, step);
    }

    public IndexInterval(int first, int last) {
        super(first, last, 1);
    }
}
