// Stands in for kotlin.sequences.Sequence (minified name); is a real Sequence.
package K3;

import java.util.Iterator;

public interface q_2<T> extends Sequence<T> {

    /** A real Sequence seen under this name: itself when it already is one, else a view of it. */
    @SuppressWarnings("unchecked")
    static <T> q_2<T> of(kotlin.sequences.Sequence<T> sequence) {
        if (sequence instanceof q_2) {
            return (q_2<T>) sequence;
        }
        return new q_2<T>() {
            @Override
            public Iterator<T> iterator() {
                return sequence.iterator();
            }
        };
    }
}
