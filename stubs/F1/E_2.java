// Stands in for androidx.biometric.BiometricPrompt under its minified name (b = the client fragment manager).
package F1;

public final class E_2 {
    public O_2 b;
}
