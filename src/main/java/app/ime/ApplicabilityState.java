/*
 * Three-valued applicability status that keeps "not yet evaluated" apart from "known
 * inapplicable".
 */
package app.ime;

public enum ApplicabilityState {
    Applicable,
    KnownInapplicable,
    NotEvaluated
}
