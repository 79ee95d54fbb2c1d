/*
 * Three risk labels, Normal, ConservativeClean and Unknown, with no attached state.
 */
package app.rewrite;

public enum RiskProfile {
    Normal,
    ConservativeClean,
    Unknown;

    private RiskProfile() {
    }
}
