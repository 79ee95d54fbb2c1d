// Stand-in for kotlin.sequences.SequencesKt, under the name the app files use.
package sequences;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SeqOps {
    private SeqOps() {
    }

    public static MappedSeq map(Sequence sequence, Function1 transform) {
        return new MappedSeq(sequence, transform);
    }

    public static Sequence sortedWith(Sequence sequence, Comparator comparator) {
        return SequencesKt.sortedWith(sequence, comparator);
    }

    public static Sequence take(Sequence sequence, int n) {
        return SequencesKt.take(sequence, n);
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
