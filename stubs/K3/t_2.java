// Stands in for the Sequence::iterator function that kotlin.sequences.SequencesKt.flatMap passes (t_2.l).
package K3;

import java.util.Iterator;

public final class t_2 implements kotlin.jvm.functions.Function1<kotlin.sequences.Sequence<?>, Iterator<?>> {
    public static final t_2 l = new t_2();

    private t_2() {}

    @Override
    public Iterator<?> invoke(kotlin.sequences.Sequence<?> sequence) {
        return sequence.iterator();
    }
}
