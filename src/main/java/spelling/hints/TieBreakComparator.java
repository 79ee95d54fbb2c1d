/*
 * Refines a RankComparator by breaking its ties with word frequencies from a CompactDictionary. On
 * a nonzero primary result that result is returned unchanged. Only on a tie are both arguments
 * treated as Map.Entry objects whose keys are word indexes into the dictionary.
 */
package spelling.hints;

import app.ui2.ComposeHelpers;

import java.util.Comparator;
import java.util.Map;

// On a tie, the word with the higher frequency comes first.
public final class TieBreakComparator implements Comparator {
    public final RankComparator primary;
    public final CompactDictionary tieBreaker;

    public TieBreakComparator(RankComparator primary, CompactDictionary tieBreaker) {
        this.primary = primary;
        this.tieBreaker = tieBreaker;
    }

    @Override
    public final int compare(Object a, Object b) {
        int primaryCmp = this.primary.compare(a, b);
        if (primaryCmp != 0) {
            return primaryCmp;
        }
        // The keys must be Numbers within 0 to wordCount - 1, such as the indexes addNearbyWords
        // stores; other keys read the wrong bytes or fall outside the array.
        Map.Entry ea = (Map.Entry) a;
        Map.Entry eb = (Map.Entry) b;
        int freqA = tieBreaker.frequencyAt(((Number) ea.getKey()).intValue());
        int freqB = tieBreaker.frequencyAt(((Number) eb.getKey()).intValue());
        return ComposeHelpers.compareNullable(freqB, freqA);
    }
}
