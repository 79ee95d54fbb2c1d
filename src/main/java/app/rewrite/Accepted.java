/*
 * Immutable wrapper around one LayoutDecisionContext whose equals, hashCode and toString all
 * follow that context, so two Accepted values are equal exactly when their contexts are equal.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;

public final class Accepted {
    public final LayoutDecisionContext context;

    public Accepted(LayoutDecisionContext context) {
        this.context = context;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Accepted)) return false;
        Accepted other = (Accepted) obj;

        return Intrinsics.areEqual(this.context, other.context);
    }

    @Override
    public int hashCode() {
        // Requires a non-null context, because hashCode calls it directly while equals compares
        // nulls through Intrinsics.areEqual.
        return this.context.hashCode();
    }

    @Override
    public String toString() {
        return "Accepted(context=" + this.context + ")";
    }
}
