// Stands in for the Sequence::iterator function that kotlin.sequences.SequencesKt.flatMap passes (u_2.l;
// SurfaceMatching flat-maps each entry's alias sequence through it).
package K3;

import java.util.Iterator;

public final class u_2 implements kotlin.jvm.functions.Function1<kotlin.sequences.Sequence<?>, Iterator<?>> {
    public static final u_2 l = new u_2();

    private u_2() {}

    @Override
    public Iterator<?> invoke(kotlin.sequences.Sequence<?> sequence) {
        return sequence.iterator();
    }
}
