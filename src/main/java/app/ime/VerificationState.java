package app.ime;

/**
 * Two states: not yet verified, or verified as supported.
 */
public enum VerificationState {
    Unverified,
    Supported;

    VerificationState() {
    }
}
