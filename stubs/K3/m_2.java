// Stands in for kotlin.sequences.TakeSequence (internal in Kotlin, so a class of its own handing on
// to the real SequencesKt.take).
package K3;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 implements q_2 {
    private final kotlin.sequences.Sequence sequence;
    private final int count;

    public m_2(kotlin.sequences.Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.take(sequence, count).iterator();
    }
}
