/*
 * Predicate over pairs whose second element is an integer, compared against an optional limit.
 * Kind 0 accepts values up to and including the limit, any other kind accepts only values strictly
 * below it, and a null limit accepts everything.
 */
package app.lexicon.staging;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PositionLimitFilter implements Function1 {
    public final int kind;
    public final Integer limit;

    public PositionLimitFilter(Integer limit, int kind) {
        this.kind = kind;
        this.limit = limit;
    }

    @Override
    public Object invoke(Object param) {
        return this.kind == 0
                ? this.withinLimit((Pair<?, Integer>) param)
                : this.belowLimit((Pair<?, Integer>) param);
    }

    private boolean withinLimit(Pair<?, Integer> pair) {
        Intrinsics.checkNotNullParameter(pair, "<destruct>");
        int candidatePosition = ((Number) pair.getSecond()).intValue();
        Integer limitValue = this.limit;
        // With a limit of 3, a value of 3 passes here but fails belowLimit, and a value of 4 fails
        // both checks.
        return limitValue == null || candidatePosition <= limitValue.intValue();
    }

    private boolean belowLimit(Pair<?, Integer> pair) {
        Intrinsics.checkNotNullParameter(pair, "<destruct>");
        int matchLength = ((Number) pair.getSecond()).intValue();
        Integer limitValue = this.limit;
        return limitValue == null || matchLength < limitValue.intValue();
    }
}
