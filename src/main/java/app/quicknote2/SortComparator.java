package app.quicknote2;

import app.ui2.ComposeHelpers;
import java.util.Comparator;
import java.util.Map;

/**
 * Picks one of three orderings by $kind, fixed at construction.
 */
public final class SortComparator implements Comparator {
    public final /* synthetic */ int $kind;

    public /* synthetic */ SortComparator(int i) {
        this.$kind = i;
    }

    public final int compare(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                return ComposeHelpers.compareNullable(((SanitizerStage) ((Map.Entry) obj).getKey()).tag, ((SanitizerStage) ((Map.Entry) obj2).getKey()).tag);
            case 1:
                return ComposeHelpers.compareNullable((Integer) ((o3.i_2) obj).d, (Integer) ((o3.i_2) obj2).d);
            default:
                // Arguments are swapped here, so Occurrence values sort by start in descending order,
                // unlike the two cases above.
                return ComposeHelpers.compareNullable(((Occurrence) obj2).start, ((Occurrence) obj).start);
        }
    }
}
