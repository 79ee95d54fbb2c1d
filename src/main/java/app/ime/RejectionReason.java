package app.ime;

/**
 * These are the values TypingReduction.rejection can hold besides null.
 */
public enum RejectionReason {
    StaleLease,
    StaleRequest,
    DuplicateAction,
    InvalidTransition,
    SuggestionsDisabled,
    CandidateMissing
}
