// Stand-in for kotlin.sequences.SequencesKt, under the name the app files use.
package sequences;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static Sequence constrainOnce(Sequence sequence) {
        return new OnceSequence(sequence);
    }

    public static int count(Sequence sequence) {
        return SequencesKt.count(sequence);
    }

    /**
     * For n of 0, Kotlin's drop returns the sequence itself; this always wraps it in a new one.
     */
    public static DroppedSequence drop(Sequence sequence, int n) {
        return new DroppedSequence(sequence, n);
    }

    public static Sequence map(Sequence sequence, Function1 transform) {
        return SequencesKt.map(sequence, transform);
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
