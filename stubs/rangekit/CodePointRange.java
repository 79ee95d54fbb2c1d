// Stand-in for kotlin.ranges.IntRange (one link of the range chain that starts at app.ranges.Progression), under the name the app files use.
package rangekit;

public class CodePointRange extends rangekit.IntSpan {
    public CodePointRange(int first, int last, int step) {
        super(first, last, step);
    }

    public CodePointRange(int first, int last) {
        super(first, last, 1);
    }
}
