// Stand-in for the iterator of kotlin.sequences.GeneratorSequence (walks a sequence of matches), under the name the app files use.
package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class MatchIterator implements Iterator {
    private final Iterator delegate;

    public MatchIterator(Sequence sequence) {
        this.delegate = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
