package app.rewrite;

/**
 * Two validation outcomes: Accepted or Invalid.
 */
public enum ValidationStatus {
    Accepted,
    Invalid,
}
