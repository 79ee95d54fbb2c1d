/*
 * Evaluates a ConditionContext against the stored condition's expression through
 * ConditionEvaluator.
 */
package app.keyboard;

import app.ime.condition.Condition;
import app.ime.condition.ConditionContext;
import app.ime.condition.ConditionEvaluator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionPredicate extends Lambda implements Function1 {
    public final Condition condition;
    public final int index;

    public ConditionPredicate(Condition condition, int index) {
        super(1);
        this.index = index;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                // The expression is read from condition on every call, so a null condition throws
                // here.
                Boolean result = ConditionEvaluator.evaluate((ConditionContext) obj, condition.expression);
                // Both index values behave alike; a null verdict passes, the reverse of
                // BooleanPredicate's false default.
                return result != null ? result.booleanValue() : true;
            default:
                Boolean result2 = ConditionEvaluator.evaluate((ConditionContext) obj, condition.expression);
                return result2 != null ? result2.booleanValue() : true;
        }
    }
}
