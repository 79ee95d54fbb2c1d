package rime;

import kotlin.jvm.functions.Function1;

/** Kind 7: the frequency of a nine-grid repair's (edit, frequency) pair, its sort key. */
public final class RimeLambda implements Function1 {
    public final int kind;

    public RimeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((o3.i_2) obj).e;
    }
}
