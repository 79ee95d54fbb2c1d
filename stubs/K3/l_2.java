// Stands in for kotlin.sequences.GeneratorSequence as Regex.findAll makes it: the matches of a real
// Regex from a start index, each as an L3.k_2.
package K3;

import java.util.Iterator;

public final class l_2 implements q_2<L3.k_2> {
    private final kotlin.text.Regex regex;
    private final CharSequence input;
    private final int startIndex;

    public l_2(kotlin.text.Regex regex, CharSequence input, int startIndex) {
        this.regex = regex;
        this.input = input;
        this.startIndex = startIndex;
    }

    @Override
    public Iterator<L3.k_2> iterator() {
        Iterator<kotlin.text.MatchResult> matches = regex.findAll(input, startIndex).iterator();
        return new Iterator<L3.k_2>() {
            @Override
            public boolean hasNext() {
                return matches.hasNext();
            }

            @Override
            public L3.k_2 next() {
                return new L3.k_2(matches.next());
            }
        };
    }
}
