package lambdas;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import rime.EditVariant;

/**
 * The order of the nine-grid repair's (edit, frequency) pairs: kind 14 the higher value of its
 * selector first, then (15) a changed key before a dropped one, then (16) the earlier position.
 */
public final class ChainedFunction implements Comparator {
    public final int kind;
    public final Object previous;

    public ChainedFunction(int kind, Object previous) {
        this.kind = kind;
        this.previous = previous;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind == 14) {
            Function1 selector = (Function1) this.previous;
            return Integer.compare(((Number) selector.invoke(b)).intValue(), ((Number) selector.invoke(a)).intValue());
        }
        int result = ((Comparator) this.previous).compare(a, b);
        if (result != 0) {
            return result;
        }
        EditVariant first = (EditVariant) ((o3.i_2) a).d;
        EditVariant second = (EditVariant) ((o3.i_2) b).d;
        return this.kind == 15 ? Integer.compare(second.kind, first.kind) : Integer.compare(first.position, second.position);
    }
}
