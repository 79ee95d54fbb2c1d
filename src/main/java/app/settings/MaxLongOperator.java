/*
 * Combines two longs into the larger one; every branch of the switch returns Math.max(left,
 * right), so the kind given to the constructor does not change the result.
 */
package app.settings;

import java.util.function.LongBinaryOperator;

public final class MaxLongOperator implements LongBinaryOperator {
    public final int kind;

    public MaxLongOperator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(long left, long right) {
        switch (this.kind) {
            case 0:
                return Math.max(left, right);
            case 1:
                return Math.max(left, right);
            default:
                return Math.max(left, right);
        }
    }
}
