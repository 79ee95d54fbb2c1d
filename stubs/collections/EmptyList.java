// Stand-in for kotlin.collections.EmptyList (its instance), under the name the app files use.
package collections;

import java.util.List;

public final class EmptyList {
    public static final List d = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
