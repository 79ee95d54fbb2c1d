// Stand-in for kotlin.collections.CollectionsKt (createListBuilder, build), under the name the app files use.
package listkit;

import builderkit.CorrectionChanges;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static CorrectionChanges create() {
        return new CorrectionChanges();
    }

    public static CorrectionChanges build(CorrectionChanges builder) {
        return builder;
    }
}
