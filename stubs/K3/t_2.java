// Stands in for the Iterable::iterator function that kotlin.sequences.SequencesKt.flatMap passes (t_2.l;
// RewriteValidator flat-maps numeral readings, a set, through it).
package K3;

import java.util.Iterator;

public final class t_2 implements kotlin.jvm.functions.Function1<Iterable<?>, Iterator<?>> {
    public static final t_2 l = new t_2();

    private t_2() {}

    @Override
    public Iterator<?> invoke(Iterable<?> iterable) {
        return iterable.iterator();
    }
}
