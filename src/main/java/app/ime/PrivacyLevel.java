package app.ime;

/**
 * Privacy levels; EditorPolicySnapshot restricts suggestions for the first three.
 */
public enum PrivacyLevel {
    SensitiveDirectOnly,
    DirectNoContextNoLearning,
    NoPersonalizedLearning,
    Normal;

    PrivacyLevel() {
    }
}
