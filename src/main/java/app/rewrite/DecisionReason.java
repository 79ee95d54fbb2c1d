/*
 * Seven decision reasons, each carrying a fixed lowercase snake_case label that is separate from
 * its constant name and ordinal.
 */
package app.rewrite;

public enum DecisionReason {
    Expected("expected"),
    ScopedCorrection("scoped_correction"),
    MissingEvidence("missing_evidence"),
    Conflict("conflict"),
    BudgetExceeded("budget_exceeded"),
    ModeIneligible("mode_ineligible"),
    LegacyFallback("legacy_fallback");

    public final String label;

    DecisionReason(String label) {
        this.label = label;
    }
}
