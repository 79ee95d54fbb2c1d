// Stands in for androidx.biometric.BiometricPrompt.AuthenticationResult under its minified name.
package p;

public final class q_2 {
    public final Object cryptoObject;
    public final int authenticationType;

    public q_2(Object cryptoObject, int authenticationType) {
        this.cryptoObject = cryptoObject;
        this.authenticationType = authenticationType;
    }
}
