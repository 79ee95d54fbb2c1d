/*
 * Three outcome labels, Canonical, Ambiguous and NotApplicable, with no state or behavior.
 */
package app.rewrite;

public enum CanonicalForm {
    Canonical,
    Ambiguous,
    NotApplicable;

    private CanonicalForm() {
    }
}
