/*
 * Records one check of how a measurement was expected to be rendered against how it was observed,
 * together with a verdict and the post-processing action taken. All five fields are required and
 * final, and equality and hashing cover every one of them.
 */
package app.rewrite;

import checks.Checks;
import strings.StringUtils;

public final class PriorityEvent {
    public final MeasurementKind category;
    public final String expectedRendering;
    public final String observedRendering;
    public final ContextLeakVerdict status;
    public final PostprocessAction action;
    /**
     * Every argument is rejected if null, so hashCode can dereference each field without a check.
     */
    public PriorityEvent(MeasurementKind category, String expectedRendering, String observedRendering, ContextLeakVerdict status, PostprocessAction action) {
        Checks.paramNotNull(category, "category");
        Checks.paramNotNull(expectedRendering, "expectedRendering");
        Checks.paramNotNull(observedRendering, "observedRendering");
        Checks.paramNotNull(status, "status");
        Checks.paramNotNull(action, "action");
        this.category = category;
        this.expectedRendering = expectedRendering;
        this.observedRendering = observedRendering;
        this.status = status;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PriorityEvent))
            return false;
        PriorityEvent priorityEvent = (PriorityEvent) other;
        // category, status and action are compared by identity, while the two rendering strings go
        // through Checks.equal.
        if (this.category != priorityEvent.category)
            return false;
        if (!Checks.equal(this.expectedRendering, priorityEvent.expectedRendering))
            return false;
        if (!Checks.equal(this.observedRendering, priorityEvent.observedRendering))
            return false;
        if (this.status != priorityEvent.status)
            return false;
        if (this.action != priorityEvent.action)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order category, expectedRendering,
        // observedRendering, status, action.
        return this.action.hashCode() + ((this.status.hashCode() + StringUtils.addString(StringUtils.addString(this.category.hashCode() * 31, 31, this.expectedRendering), 31, this.observedRendering)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ArabicNumericPriorityEvent(category=");
        sb.append(this.category);
        sb.append(", expectedRendering=");
        sb.append(this.expectedRendering);
        sb.append(", observedRendering=");
        sb.append(this.observedRendering);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(")");
        return sb.toString();
    }
}
