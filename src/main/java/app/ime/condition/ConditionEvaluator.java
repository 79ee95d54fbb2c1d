package app.ime.condition;

/** Evaluates an expression in a context: its truth there, or null when the context can't decide it. */
public final class ConditionEvaluator {
    private ConditionEvaluator() {
    }

    public static Boolean evaluate(ConditionContext context, int expression) {
        return context.known.get(expression);
    }
}
