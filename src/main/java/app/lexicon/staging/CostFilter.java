package app.lexicon.staging;

import kotlin.jvm.functions.Function1;

/**
 * Keeps a (key, segment count) pair that segments into no more pieces than the reference (the raw
 * input's count); with no reference (the raw input does not segment) every pair passes. Both
 * kinds do the same for their call site.
 */
public final class CostFilter implements Function1 {
    public final Integer reference;
    public final int kind;

    public CostFilter(Integer reference, int kind) {
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer reference = this.reference;
        return reference == null || ((Number) ((o3.i_2) obj).e).intValue() <= reference.intValue();
    }
}
