/*
 * Wraps one EffectiveRewriteContext as the Outcome of an accepted rewrite, and its equality and
 * hashing defer to that context.
 */
package app.rewrite;

public final class AcceptedOutcome implements Outcome {
    public final EffectiveRewriteContext context;

    public AcceptedOutcome(EffectiveRewriteContext context) {
        this.context = context;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AcceptedOutcome)) return false;
        AcceptedOutcome o = (AcceptedOutcome) other;
        return D3.l_2.a(this.context, o.context);
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences context, so an AcceptedOutcome built with a null context throws
        // here.
        return this.context.hashCode();
    }

    @Override
    public final String toString() {
        return "Accepted(context=" + this.context + ")";
    }

}
