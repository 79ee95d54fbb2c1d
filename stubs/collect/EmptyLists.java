// Stand-in for kotlin.collections.CollectionsKt (emptyList), under the name the app files use.
package collect;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
