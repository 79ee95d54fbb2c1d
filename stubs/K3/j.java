// Stands in for kotlin.sequences.FlatteningSequence (internal in Kotlin, so a class of its own):
// each element transformed, then the iterator function gives the elements it yields in turn.
package K3;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class j implements q_2 {
    private final kotlin.sequences.Sequence sequence;
    private final Function1 transformer;
    private final Function1 iterator;

    public j(kotlin.sequences.Sequence sequence, Function1 transformer, Function1 iterator) {
        this.sequence = sequence;
        this.transformer = transformer;
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        Iterator outer = sequence.iterator();
        return new Iterator() {
            private Iterator item;

            @Override
            public boolean hasNext() {
                while (item == null || !item.hasNext()) {
                    if (!outer.hasNext()) {
                        return false;
                    }
                    item = (Iterator) iterator.invoke(transformer.invoke(outer.next()));
                }
                return true;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return item.next();
            }
        };
    }
}
