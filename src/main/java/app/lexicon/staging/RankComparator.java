/*
 * Orders string keys by the Integer rank each has in a shared LinkedHashMap. Both ids run the same
 * comparison.
 */
package app.lexicon.staging;

import maps.MapFactory;
import app.ui2.ComposeHelpers;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class RankComparator implements Comparator {
    public final int id;
    public final LinkedHashMap ranks;

    /**
     * The map is read on every compare, so changes made to it after construction affect later
     * comparisons.
     */
    public RankComparator(LinkedHashMap linkedHashMap, int id) {
        this.id = id;
        this.ranks = linkedHashMap;
    }

    @Override
    public final int compare(Object obj, Object other) {
        switch (this.id) {
            case 0:
                LinkedHashMap linkedHashMap = this.ranks;
                // The arguments are swapped: the rank of other goes first, which reverses the
                // order from compareNullable on (obj rank, other rank). For example, with ranks
                // a→1 and b→5, compare("a", "b") calls compareNullable(5, 1).
                return ComposeHelpers.compareNullable((Integer) MapFactory.getValue((String) other, linkedHashMap), (Integer) MapFactory.getValue((String) obj, linkedHashMap));
            // This branch is identical to case 0.
            default:
                LinkedHashMap rankMap = this.ranks;
                return ComposeHelpers.compareNullable((Integer) MapFactory.getValue((String) other, rankMap), (Integer) MapFactory.getValue((String) obj, rankMap));
        }
    }
}
