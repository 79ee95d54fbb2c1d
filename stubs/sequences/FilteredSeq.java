// Stand-in for kotlin.sequences.FilteringSequence, under the name the app files use.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FilteredSeq implements Sequence {
    private final Sequence delegate;

    public FilteredSeq(Sequence sequence, boolean sendWhen, Function1 predicate) {
        this.delegate = sendWhen ? SequencesKt.filter(sequence, predicate) : SequencesKt.filterNot(sequence, predicate);
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
