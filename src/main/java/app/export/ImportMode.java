package app.export;

/**
 * Import mode.
 */
public enum ImportMode {
    /** Fully replace existing section data. */
    OVERWRITE,
    /** Append / merge with existing section data. */
    MERGE
}
