/*
 * Four outcome labels, held in SyllableFacetResolution.status.
 */
package app.lexicon.staging;

public enum ResolutionStatus {
    Ambiguous,
    Unambiguous,
    Unavailable,
    OverLimit
}
