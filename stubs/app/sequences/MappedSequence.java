// Stand-in for kotlin.sequences.TransformingSequence, under the name the app files use.
package app.sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MappedSequence implements Sequence {
    private final Sequence delegate;

    public MappedSequence(Sequence sequence, Function1 transformer) {
        this.delegate = SequencesKt.map(sequence, transformer);
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
