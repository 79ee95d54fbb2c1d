/*
 * Supplies a Pair of two integers, read from the owner's d.b and d.c values each time it is
 * invoked, so every call returns the values current at that moment.
 */
package app.keyboard.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class RangePairSupplier implements Function0 {
    public final A.E_2 owner;
    public final int mode;

    public RangePairSupplier(A.E_2 currentRange, int mode) {
        this.mode = mode;
        this.owner = currentRange;
    }

    // Every mode returns the same pair of values.
    @Override
    public final Object invoke() {
        A.E_2 rangeOwner;
        rangeOwner = this.owner;
        Integer start = rangeOwner.d.b.f();
        Integer end = this.owner.d.c.f();
        return new Pair<>(start, end);
    }
}
