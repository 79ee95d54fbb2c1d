/*
 * Immutable record of a rendered prompt: its plan identity, the system and user prompt strings,
 * the prompt and preceding-context term selections, and whether a continuation boundary was
 * requested. Every field takes part in equals, hashCode and toString.
 */
package app.rewrite;

public final class RenderedRewritePrompt {
    public final RewritePlanIdentity planIdentity;
    public final String systemPrompt;
    public final String userPrompt;
    public final CleanupResult promptTermSelection;
    public final boolean continuationBoundaryRequested;
    public final ContextSelection precedingContextTermSelection;

    public RenderedRewritePrompt(RewritePlanIdentity planIdentity, String systemPrompt, String userPrompt, CleanupResult promptTermSelection, boolean continuationBoundaryRequested, ContextSelection precedingContextTermSelection) {
        // Only the two prompt strings go through D3.l_2.f; the other reference fields are stored
        // as given.
        D3.l_2.f(systemPrompt, "systemPrompt");
        D3.l_2.f(userPrompt, "userPrompt");
        this.planIdentity = planIdentity;
        this.systemPrompt = systemPrompt;
        this.userPrompt = userPrompt;
        this.promptTermSelection = promptTermSelection;
        this.continuationBoundaryRequested = continuationBoundaryRequested;
        this.precedingContextTermSelection = precedingContextTermSelection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderedRewritePrompt)) {
            return false;
        }
        RenderedRewritePrompt renderedRewritePrompt = (RenderedRewritePrompt) obj;
        // The boolean is compared directly and every other field through D3.l_2.a.
        return D3.l_2.a(this.planIdentity, renderedRewritePrompt.planIdentity) && D3.l_2.a(this.systemPrompt, renderedRewritePrompt.systemPrompt) && D3.l_2.a(this.userPrompt, renderedRewritePrompt.userPrompt) && D3.l_2.a(this.promptTermSelection, renderedRewritePrompt.promptTermSelection) && this.continuationBoundaryRequested == renderedRewritePrompt.continuationBoundaryRequested && D3.l_2.a(this.precedingContextTermSelection, renderedRewritePrompt.precedingContextTermSelection);
    }

    @Override
    public final int hashCode() {
        // Folds planIdentity, systemPrompt, userPrompt, promptTermSelection and the flag with the
        // 31 multiplier, calling each object field's hashCode directly, then adds
        // precedingContextTermSelection's hash without a final multiply.
        return this.precedingContextTermSelection.hashCode() + c1.a_2.c((this.promptTermSelection.hashCode() + B.a_2.c(B.a_2.c(this.planIdentity.hashCode() * 31, 31, this.systemPrompt), 31, this.userPrompt)) * 31, 31, this.continuationBoundaryRequested);
    }

    @Override
    public final String toString() {
        // Prints both prompt strings in full, so the result grows with prompt length.
        return "RenderedRewritePrompt(planIdentity=" + this.planIdentity + ", systemPrompt=" + this.systemPrompt + ", userPrompt=" + this.userPrompt + ", promptTermSelection=" + this.promptTermSelection + ", continuationBoundaryRequested=" + this.continuationBoundaryRequested + ", precedingContextTermSelection=" + this.precedingContextTermSelection + ")";
    }
}
