package app.quicknote2;

/**
 * Which unlock the app lock asks for: the system device credential (PIN, pattern or password), used
 * before Android 9, or biometrics with the credential as fallback.
 */
public enum AuthenticatorType {
    DeviceCredential,
    Biometric
}
