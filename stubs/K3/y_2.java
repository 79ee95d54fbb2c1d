// Stands in for kotlin.sequences.TransformingSequence (internal in Kotlin, so a class of its own;
// minified: a = sequence, b = transformer, whose l is invoke). Hands on to the real SequencesKt.map.
package K3;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public class y_2 implements q_2 {
    public final q_2 a;
    public final Transformer b;

    public y_2(kotlin.sequences.Sequence sequence, Function1 transformer) {
        this.a = q_2.of(sequence);
        this.b = new Transformer(transformer);
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.map(a, b.function).iterator();
    }

    /** The transformer, as the minified code calls it (l = invoke). */
    public static final class Transformer {
        public final Function1 function;

        Transformer(Function1 function) {
            this.function = function;
        }

        public Object l(Object value) {
            return function.invoke(value);
        }
    }
}
