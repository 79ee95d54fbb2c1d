// Stand-in for the predicate of kotlin.sequences.SequencesKt.filterNotNull (is the element null), under the name the app files use.
package sequences;

import kotlin.jvm.functions.Function1;

public final class NullPredicate implements Function1 {
    public static final NullPredicate INSTANCE = new NullPredicate();

    private NullPredicate() {
    }

    @Override
    public Object invoke(Object element) {
        return Boolean.valueOf(element == null);
    }
}
