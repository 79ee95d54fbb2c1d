package app.rewrite;

/**
 * Three phases: input normalization, output normalization, or trace only.
 */
public enum RewritePhase {
    InputNormalization,
    OutputNormalization,
    TraceOnly;

    RewritePhase() {
    }
}
