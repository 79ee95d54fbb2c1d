// Stands in for kotlin.sequences.DistinctSequence (kind 0: distinct by the selector) and
// TakeWhileSequence (kind 1: while the predicate holds), which R8 merged; hands on to the real SequencesKt.
package K3;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 implements q_2 {
    private final kotlin.sequences.Sequence source;
    private final Function1 function;
    private final int kind;

    public c_2(kotlin.sequences.Sequence source, Function1 function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return (kind == 0 ? SequencesKt.distinctBy(source, function) : SequencesKt.takeWhile(source, function)).iterator();
    }
}
