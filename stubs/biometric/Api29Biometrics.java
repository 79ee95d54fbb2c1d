// Stands in for androidx.biometric.BiometricManager.Api29Impl under an invented name.
package biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class Api29Biometrics {
    private Api29Biometrics() {
    }

    public static BiometricManager create(Context context) {
        return context.getSystemService(BiometricManager.class);
    }

    @SuppressWarnings("deprecation")
    public static int canAuthenticate(BiometricManager biometricManager) {
        return biometricManager.canAuthenticate();
    }
}
