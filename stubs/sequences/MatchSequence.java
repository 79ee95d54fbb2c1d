// Stand-in for kotlin.sequences.TransformingSequence / GeneratorSequence (R8-merged: a mapped sequence, or the matches of a regex), under the name the app files use.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MatchSequence implements Sequence {
    private final Sequence delegate;

    public MatchSequence(Sequence sequence) {
        this.delegate = sequence;
    }

    public MatchSequence(Sequence sequence, Function1 transformer, int kind) {
        this.delegate = SequencesKt.map(sequence, transformer);
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
