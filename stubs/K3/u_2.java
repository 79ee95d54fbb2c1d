// Stands in for the Iterable::iterator function that kotlin.sequences.SequencesKt.flatMap passes (u_2.l).
package K3;

import java.util.Iterator;

public final class u_2 implements kotlin.jvm.functions.Function1<Iterable<?>, Iterator<?>> {
    public static final u_2 l = new u_2();

    private u_2() {}

    @Override
    public Iterator<?> invoke(Iterable<?> iterable) {
        return iterable.iterator();
    }
}
