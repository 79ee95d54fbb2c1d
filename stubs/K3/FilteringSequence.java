// Stands in for kotlin.sequences.FilteringSequence (see K3.i_2).
package K3;

import kotlin.jvm.functions.Function1;

public class FilteringSequence extends i_2 {
    public FilteringSequence(kotlin.sequences.Sequence sequence, boolean sendWhen, Function1 predicate) {
        super(sequence, sendWhen, predicate);
    }
}
