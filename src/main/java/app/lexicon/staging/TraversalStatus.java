/*
 * Three outcomes a traversal can report: ready, unavailable, or over its limit.
 */
package app.lexicon.staging;

public enum  TraversalStatus {
    Ready,
    Unavailable,
    OverLimit;
}
