package app.ime.condition;

/** A condition by its expression id, as ConditionPredicate evaluates it. */
public final class Condition {
    public final int expression;

    public Condition(int expression) {
        this.expression = expression;
    }
}
