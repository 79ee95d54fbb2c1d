/*
 * Evaluates a ConditionContext against the stored int through ConditionEvaluator and reports the
 * verdict as a boolean.
 */
package app.keyboard;

import app.ime.condition.ConditionContext;
import app.ime.condition.ConditionEvaluator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanPredicate extends Lambda implements Function1 {
    public final int kind;
    public final int threshold;

    public BooleanPredicate(int p0, int kind) {
        super(1);
        this.kind = kind;
        this.threshold = p0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Boolean result = ConditionEvaluator.evaluate((ConditionContext) obj, threshold);
                // Both kind values run the same evaluation; a null result from the evaluator
                // counts as false, so an undecided condition never passes.
                return result != null ? result.booleanValue() : false;
            default:
                Boolean result2 = ConditionEvaluator.evaluate((ConditionContext) obj, threshold);
                return result2 != null ? result2.booleanValue() : false;
        }
    }
}
