// Stands in for kotlin-stdlib's compareBy { selector } comparator under an invented name; the id picks the selector its callers sort by.
package ordering;

import app.lexicon.TermOption;
import app.lexicon.UserLexiconV3WireEntry;
import core.Pair;
import java.util.Comparator;

public final class ItemComparator implements Comparator<Object> {
    public final int id;

    public ItemComparator(int id) {
        this.id = id;
    }

    private Comparable selector(Object item) {
        switch (id) {
            case 5:
                // (entry input, wire entry) pairs of an envelope, by the entry's normalized id.
                return ((UserLexiconV3WireEntry) ((Pair) item).second).id;
            case 7:
                // The term roles, by rank.
                return ((TermOption) item).rank;
            default:
                return (Comparable) item;
        }
    }

    @Override
    public int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(selector(a), selector(b));
    }
}
