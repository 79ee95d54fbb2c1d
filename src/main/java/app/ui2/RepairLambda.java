package app.ui2;

import kotlin.jvm.functions.Function1;
import rime.EditVariant;

/**
 * Steps over the nine-grid repair's (edit, frequency) pairs: kind 20 keeps a pair whose digit
 * string the lexicon knows (a frequency above 0), kind 21 gives the pair's digit string.
 */
public final class RepairLambda implements Function1 {
    public final int kind;

    public RepairLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        o3.i_2 pair = (o3.i_2) obj;
        if (this.kind == 20) {
            return ((Number) pair.e).intValue() > 0;
        }
        return ((EditVariant) pair.d).variant;
    }
}
