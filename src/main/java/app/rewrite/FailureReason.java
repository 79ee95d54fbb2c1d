/*
 * Sixteen failure codes: three prefixed Layout, eleven naming unknown or invalid input values, and
 * two about the processing budget.
 */
package app.rewrite;

public enum FailureReason {
    LayoutPlannerDerivedRequiresAutoRequest,
    LayoutIllegalDerivedPlannerResult,
    LayoutPlannerResultRequiresDerivation,
    UnknownKind,
    UnknownMode,
    UnknownRequestedFormat,
    UnknownStrategy,
    UnknownConfiguredPolicy,
    InvalidPromptPolicy,
    UnknownRuntimeProfile,
    UnknownRiskProfile,
    UnknownFallbackProvenance,
    UnknownSourcePresence,
    UnknownOutputPresence,
    ProcessingBudgetExceeded,
    ProcessingBudgetUnknown
}
