package app.rewrite;

/**
 * Two layout modes: Compact and Mixed.
 */
public enum LayoutMode {
    Compact,
    Mixed,
}
