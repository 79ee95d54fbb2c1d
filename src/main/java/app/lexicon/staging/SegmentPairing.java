package app.lexicon.staging;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a repair key with its segment count from the (memoized) segment lookup, or drops it
 * (null) when it does not segment. Both kinds do the same for their call site.
 */
public final class SegmentPairing implements Function1 {
    public final Function1 lookup;
    public final int kind;

    public SegmentPairing(Function1 lookup, int kind) {
        this.lookup = lookup;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object segments = this.lookup.invoke((String) obj);
        return segments != null ? new o3.i_2(obj, segments) : null;
    }
}
