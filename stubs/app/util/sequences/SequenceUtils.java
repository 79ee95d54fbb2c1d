// Stand-in for kotlin.sequences.SequencesKt, under the name the app files use.
package app.util.sequences;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static Iterable asIterable(Sequence sequence) {
        return SequencesKt.asIterable(sequence);
    }

    public static Sequence mapPairs(Sequence sequence, Function1 transform) {
        return SequencesKt.map(sequence, transform);
    }

    public static Sequence sortedWith(Sequence sequence, Comparator comparator) {
        return SequencesKt.sortedWith(sequence, comparator);
    }
}
