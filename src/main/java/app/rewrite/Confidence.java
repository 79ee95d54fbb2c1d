package app.rewrite;

/** Confidence levels. */
public enum Confidence {
    /**
     * Low has ordinal 0 and High has ordinal 2, so ordinal comparison follows confidence.
     */
    Low,
    Medium,
    High
}
