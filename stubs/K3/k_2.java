// Stands in for the iterator of kotlin.sequences.GeneratorSequence: iterates the given sequence.
package K3;

import java.util.Iterator;

public final class k_2 implements Iterator<Object> {
    private final Iterator<?> iterator;

    public k_2(kotlin.sequences.Sequence<?> sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
