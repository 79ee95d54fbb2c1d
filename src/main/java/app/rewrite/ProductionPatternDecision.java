/*
 * Immutable result pairing a decision reason and a postprocess action with a set of trace tags.
 * The constructor requires action to be non-null. Equality checks status and action by reference
 * and compares the tag sets by content.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class ProductionPatternDecision {
    public final DecisionReason status;
    public final PostprocessAction action;
    public final Set traceTags;

    public ProductionPatternDecision(DecisionReason status, PostprocessAction action, Set traceTags) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.status = status;
        this.action = action;
        this.traceTags = traceTags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductionPatternDecision)) {
            return false;
        }
        ProductionPatternDecision productionPatternDecision = (ProductionPatternDecision) obj;
        if (this.status != productionPatternDecision.status || this.action != productionPatternDecision.action || !this.traceTags.equals(productionPatternDecision.traceTags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The IdentifierKind.TechnicalIdentifier term is the same for every instance, so only
        // status, action and traceTags change the hash. status and traceTags are dereferenced, so
        // they must be non-null.
        return this.traceTags.hashCode() + ((this.action.hashCode() + ((this.status.hashCode() + (IdentifierKind.TechnicalIdentifier.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Reports that constant as family even though it is not a field and plays no part in
        // equals.
        return "ArabicNumericPriorityProductionPatternDecision(family=" + IdentifierKind.TechnicalIdentifier + ", status=" + this.status + ", action=" + this.action + ", traceTags=" + this.traceTags + ")";
    }
}
