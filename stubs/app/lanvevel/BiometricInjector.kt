// Stands in for androidx.biometric's BiometricManager.DefaultInjector and FingerprintManagerCompat (merged): the context and the platform FingerprintManager.
package app.lanvevel

import android.content.Context
import android.hardware.fingerprint.FingerprintManager

@Suppress("DEPRECATION")
class BiometricInjector(@JvmField val context: Context?) {
    /** FingerprintManagerCompat.from(context); the char only tells the merged constructors apart. */
    constructor(context: Context?, @Suppress("UNUSED_PARAMETER") marker: Char) : this(context)

    companion object {
        @JvmStatic
        fun getFingerprintManager(context: Context?): FingerprintManager? =
            context?.getSystemService(FingerprintManager::class.java)
    }
}
