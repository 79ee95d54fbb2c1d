/*
 * Checks the running Android release level. A static block runs once when the class loads and, on
 * SDK 30 or newer, calls j1.a_2.b with four values. isAtLeastVanillaIceCream is true on SDK 35 and
 * up, and on SDK 34 preview builds whose codename sorts at or after the target.
 */
package app.platform;

import android.os.Build;

import java.util.Locale;

public abstract class SdkChecks {
    static {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) j1.a_2.b(30);
        if (sdk >= 30) j1.a_2.b(31);
        if (sdk >= 30) j1.a_2.b(33);
        if (sdk >= 30) j1.a_2.b(1_000_000);
    }

    /**
     * Both sides are upper-cased with Locale.ROOT, so the device locale cannot change the
     * comparison. On SDK 34, the codename "VanillaIceCream" compares equal and gives true, while
     * "REL" skips the comparison and gives false.
     */
    public static final boolean isAtLeastVanillaIceCream() {
        if (Build.VERSION.SDK_INT >= 35) return true;
        if (Build.VERSION.SDK_INT >= 34) {
            // Preview builds carry the upcoming release in the codename.
            String codename = Build.VERSION.CODENAME;
            if (!"REL".equals(codename)) {
                Locale locale = Locale.ROOT;
                String upperCodename = codename.toUpperCase(locale);
                String upperTarget = "VanillaIceCream".toUpperCase(locale);
                if (upperCodename.compareTo(upperTarget) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
