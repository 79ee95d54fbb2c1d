// Stands in for kotlin.sequences.SequencesKt under R8-minified names (as K3.o_2).
package K3;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SequencesKt {
    private SequencesKt() {}

    /** map */
    public static TransformingSequence h0(kotlin.sequences.Sequence sequence, Function1 transform) {
        return new TransformingSequence(sequence, transform);
    }

    /** plus(sequence) */
    public static j j0(kotlin.sequences.Sequence sequence, kotlin.sequences.Sequence elements) {
        return o_2.j0(sequence, elements);
    }

    /** sortedWith */
    public static q_2 k0(kotlin.sequences.Sequence sequence, Comparator comparator) {
        return o_2.k0(sequence, comparator);
    }

    /** toList */
    public static List n0(kotlin.sequences.Sequence sequence) {
        return o_2.n0(sequence);
    }
}
