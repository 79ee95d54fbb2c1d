// Stands in for androidx.biometric.KeyguardUtils under an invented name.
package biometric;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardUtils {
    private KeyguardUtils() {
    }

    /**
     * The service is looked up by class with no SDK check, unlike androidx, which below API 23
     * looks it up by KEYGUARD_SERVICE and gives null when it is not a KeyguardManager.
     */
    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}
