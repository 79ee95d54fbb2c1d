// Stand-in for kotlin.sequences.TransformingIndexedSequence / GeneratorSequence (R8-merged: an index-mapped sequence, or the matches of a regex), under the name the app files use.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MatchSequence implements Sequence {
    private final Sequence delegate;

    public MatchSequence(Sequence sequence) {
        this.delegate = sequence;
    }

    /** mapIndexed: the transform takes the index and the element. */
    public MatchSequence(Sequence sequence, Function2 transformer, int kind) {
        this.delegate = SequencesKt.mapIndexed(sequence, transformer);
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
