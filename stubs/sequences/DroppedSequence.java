// Stand-in for kotlin.sequences.DropSequence, under the name the app files use.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DroppedSequence implements Sequence {
    private final Sequence delegate;

    public DroppedSequence(Sequence sequence, int count) {
        this.delegate = SequencesKt.drop(sequence, count);
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
