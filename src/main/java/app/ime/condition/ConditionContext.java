package app.ime.condition;

import java.util.Map;

/** What conditions are evaluated against: the truth of the expressions it knows, by expression id. */
public final class ConditionContext {
    public final Map<Integer, Boolean> known;

    public ConditionContext(Map<Integer, Boolean> known) {
        this.known = known;
    }
}
