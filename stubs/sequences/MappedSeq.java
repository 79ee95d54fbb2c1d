// Stand-in for kotlin.sequences.TransformingSequence, under the name the app files use.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MappedSeq implements Sequence {
    private final Sequence delegate;

    public MappedSeq(Sequence sequence, Function1 transformer) {
        this.delegate = SequencesKt.map(sequence, transformer);
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
