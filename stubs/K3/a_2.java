// Stands in for kotlin.sequences.ConstrainedOnceSequence, the one-shot sequence over an iterator
// (asSequence); hands on to the real SequencesKt.asSequence.
package K3;

import java.util.Iterator;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 implements q_2 {
    private final kotlin.sequences.Sequence sequence;

    public a_2(Iterator iterator) {
        this.sequence = kotlin.sequences.SequencesKt.asSequence(iterator);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
