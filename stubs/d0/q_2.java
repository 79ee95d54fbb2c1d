// Stand-in for androidx.compose.ui.Modifier: an ordered chain of elements that keeps what the screen tree reads back.
package d0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface q_2 {
    /** Modifier.then: this chain followed by other. */
    default q_2 h(q_2 other) {
        if (other == null || other.elements().isEmpty()) {
            return this;
        }
        if (elements().isEmpty()) {
            return other;
        }
        List<q_2> all = new ArrayList<>(elements());
        all.addAll(other.elements());
        return new Chain(all);
    }

    /** The single elements of this chain, in order (an element is a list of itself). */
    default List<q_2> elements() {
        return Collections.singletonList(this);
    }

    /** The first element of the chain that is of type type, or null. */
    default <T> T find(Class<T> type) {
        for (q_2 e : elements()) {
            if (type.isInstance(e)) {
                return type.cast(e);
            }
        }
        return null;
    }

    /** A chain of two or more elements (CombinedModifier). */
    final class Chain implements q_2 {
        private final List<q_2> elements;

        Chain(List<q_2> elements) {
            this.elements = Collections.unmodifiableList(elements);
        }

        @Override
        public List<q_2> elements() {
            return elements;
        }

        @Override
        public String toString() {
            return elements.toString();
        }
    }
}
