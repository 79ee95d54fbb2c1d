package app.rewrite;

/**
 * A length check is within bound, exceeded, or unknown.
 */
public enum LengthBoundState {
    WithinBound,
    Exceeded,
    Unknown,
}
