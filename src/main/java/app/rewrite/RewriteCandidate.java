/*
 * Immutable description of one expected value rendering and how drift from it is judged: a
 * category, the expected text, regexes to require and forbid, a drift status and postprocess
 * action, two source flags, an optional identity and a bareKuai strength. The full constructor
 * sets every field, while the masked constructor fills defaults and forces both source flags to
 * false. withExplicitFlags then copies a candidate with those two flags set. createViolation turns
 * a candidate plus an observed string into a PriorityEvent.
 */
package app.rewrite;

public final class RewriteCandidate {
    public final MeasurementKind         category;
    public final String                  expectedRendering;
    /**
     * hashCode dereferences expectedRegex and forbiddenRegex, so a candidate with either one null
     * cannot be hashed.
     */
    public final L3.n_2                  expectedRegex;
    public final L3.n_2                  forbiddenRegex;
    public final ContextLeakVerdict               driftStatus;
    public final PostprocessAction       action;
    public final boolean                 preserveOutputExplicitChineseContext;
    /**
     * sourceRange, canonicalSemanticIdentity and bareKuai may be null; hashCode counts a null one
     * as 0.
     */
    public final I3.g_2                  sourceRange;
    public final boolean                 sourceExplicitChineseIntent;
    public final boolean                 sourceChineseRendering;
    public final RangedValue     canonicalSemanticIdentity;
    public final MatchStrength               bareKuai;

    /**
     * Stores all twelve values as given, after passing expectedRendering, driftStatus and action
     * to D3.l_2.f.
     */
    public RewriteCandidate(
            MeasurementKind category, String expectedRendering,
            L3.n_2 expectedRegex, L3.n_2 forbiddenRegex,
            ContextLeakVerdict driftStatus, PostprocessAction action,
            boolean preserveOutputExplicitChineseContext,
            I3.g_2 sourceRange,
            boolean sourceExplicitChineseIntent,
            boolean sourceChineseRendering,
            RangedValue canonicalSemanticIdentity,
            MatchStrength bareKuai)
    {
        D3.l_2.f(expectedRendering, "expectedRendering");
        D3.l_2.f(driftStatus, "driftStatus");
        D3.l_2.f(action, "action");
        this.category                        = category;
        this.expectedRendering               = expectedRendering;
        this.expectedRegex                   = expectedRegex;
        this.forbiddenRegex                  = forbiddenRegex;
        this.driftStatus                      = driftStatus;
        this.action                          = action;
        this.preserveOutputExplicitChineseContext = preserveOutputExplicitChineseContext;
        this.sourceRange                     = sourceRange;
        this.sourceExplicitChineseIntent     = sourceExplicitChineseIntent;
        this.sourceChineseRendering          = sourceChineseRendering;
        this.canonicalSemanticIdentity       = canonicalSemanticIdentity;
        this.bareKuai                        = bareKuai;
    }

    // Overloaded constructor whose bit mask selects default values (mirrors Kotlin default params)
    public RewriteCandidate(MeasurementKind category, String expectedRendering,
                            L3.n_2 expectedRegex, L3.n_2 forbiddenRegex,
                            ContextLeakVerdict driftStatus, PostprocessAction action,
                            boolean preserveOutputExplicitChineseContext,
                            I3.g_2 sourceRange,
                            RangedValue canonicalSemanticIdentity,
                            MatchStrength bareKuai, int mask) {
        // Each set bit swaps in a default: 0x10 sets drift status to RewriteChineseDigitDrift,
        // 0x20 sets action to NormalizeScopedOutput, 0x40 sets the preserve flag to true, 0x80
        // nulls sourceRange, 0x400 nulls the identity and 0x800 nulls bareKuai. For example, mask
        // 0x90 keeps the given action and preserve flag but uses RewriteChineseDigitDrift and a
        // null sourceRange. Other bits have no effect.
        this(category, expectedRendering, expectedRegex, forbiddenRegex,
                (mask & 0x10) != 0 ? ContextLeakVerdict.RewriteChineseDigitDrift : driftStatus,
                (mask & 0x20) != 0 ? PostprocessAction.NormalizeScopedOutput : action,
                (mask & 0x40) != 0 ? true : preserveOutputExplicitChineseContext,
                (mask & 0x80) != 0 ? null : sourceRange,
                false, false,
                (mask & 0x400) != 0 ? null : canonicalSemanticIdentity,
                (mask & 0x800) != 0 ? null : bareKuai);
    }

    /**
     * Returns a new candidate equal to the input in every field except the two source flags, which
     * take the given values; the input itself is not changed.
     */
    public static RewriteCandidate withExplicitFlags(
            RewriteCandidate candidate, boolean sourceExplicitChineseIntent,
            boolean sourceChineseRendering)
    {
        return new RewriteCandidate(
                candidate.category, candidate.expectedRendering,
                candidate.expectedRegex, candidate.forbiddenRegex,
                candidate.driftStatus, candidate.action,
                candidate.preserveOutputExplicitChineseContext,
                candidate.sourceRange, sourceExplicitChineseIntent,
                sourceChineseRendering, candidate.canonicalSemanticIdentity,
                candidate.bareKuai);
    }

    /**
     * The violation takes category and expectedRendering from this candidate, but status and
     * action come from the arguments, not from this candidate's driftStatus and action.
     */
    public final PriorityEvent createViolation(String observed, ContextLeakVerdict status, PostprocessAction action) {
        D3.l_2.f(observed, "observed");
        D3.l_2.f(status, "status");
        D3.l_2.f(action, "action");
        return new PriorityEvent(this.category, this.expectedRendering, observed, status, action);
    }

    /**
     * A plain accessor that returns the same value as the public driftStatus field.
     */
    public final ContextLeakVerdict getDriftStatus() {
        return this.driftStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewriteCandidate)) return false;
        RewriteCandidate o = (RewriteCandidate) other;

        // category, driftStatus, action and bareKuai are compared by reference; the remaining
        // object fields go through D3.l_2.a.
        if (this.category != o.category) return false;
        if (!D3.l_2.a(this.expectedRendering, o.expectedRendering)) return false;
        if (!D3.l_2.a(this.expectedRegex, o.expectedRegex)) return false;
        if (!D3.l_2.a(this.forbiddenRegex, o.forbiddenRegex)) return false;
        if (this.driftStatus != o.driftStatus) return false;
        if (this.action != o.action) return false;
        if (this.preserveOutputExplicitChineseContext != o.preserveOutputExplicitChineseContext) return false;
        if (!D3.l_2.a(this.sourceRange, o.sourceRange)) return false;
        if (this.sourceExplicitChineseIntent != o.sourceExplicitChineseIntent) return false;
        if (this.sourceChineseRendering != o.sourceChineseRendering) return false;
        if (!D3.l_2.a(this.canonicalSemanticIdentity, o.canonicalSemanticIdentity)) return false;
        return this.bareKuai == o.bareKuai;
    }

    @Override
    public final int hashCode() {
        // The field order here matches equals; each step multiplies the running value by 31 before
        // adding the next field's hash.
        int result = this.category.hashCode();
        result = result * 31 + this.expectedRendering.hashCode();
        result = result * 31 + this.expectedRegex.hashCode();
        result = result * 31 + this.forbiddenRegex.hashCode();
        result = result * 31 + this.driftStatus.hashCode();
        result = result * 31 + this.action.hashCode();
        result = result * 31 + Boolean.hashCode(this.preserveOutputExplicitChineseContext);
        result = result * 31 + (this.sourceRange == null ? 0 : this.sourceRange.hashCode());
        result = result * 31 + Boolean.hashCode(this.sourceExplicitChineseIntent);
        result = result * 31 + Boolean.hashCode(this.sourceChineseRendering);
        result = result * 31 + (this.canonicalSemanticIdentity == null ? 0 : this.canonicalSemanticIdentity.hashCode());
        return result * 31 + (this.bareKuai == null ? 0 : this.bareKuai.hashCode());
    }

    @Override
    public final String toString() {
        // Prints under the name Candidate, listing all twelve fields in declaration order.
        return "Candidate(category=" + this.category + ", expectedRendering=" + this.expectedRendering +
                ", expectedRegex=" + this.expectedRegex + ", forbiddenRegex=" + this.forbiddenRegex +
                ", driftStatus=" + this.driftStatus + ", action=" + this.action +
                ", preserveOutputExplicitChineseContext=" + this.preserveOutputExplicitChineseContext +
                ", sourceRange=" + this.sourceRange + ", sourceExplicitChineseIntent=" + this.sourceExplicitChineseIntent +
                ", sourceChineseRendering=" + this.sourceChineseRendering +
                ", canonicalSemanticIdentity=" + this.canonicalSemanticIdentity +
                ", bareKuai=" + this.bareKuai + ")";
    }

}
