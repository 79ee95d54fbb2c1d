// Stands in for androidx.biometric.BiometricManager.Api30Impl under an invented name.
package biometric;

import android.hardware.biometrics.BiometricManager;

public final class Api30Biometrics {
    private Api30Biometrics() {
    }

    public static int canAuthenticate(BiometricManager biometricManager, int authenticators) {
        return biometricManager.canAuthenticate(authenticators);
    }
}
