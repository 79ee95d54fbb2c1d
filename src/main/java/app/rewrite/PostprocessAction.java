package app.rewrite;

/**
 * Declaration order fixes ordinal() and compareTo(); reordering changes both.
 */
public enum PostprocessAction {
    NormalizeScopedOutput,
    CorrectSourceRendering,
    TraceOnly,
    Noop
}
