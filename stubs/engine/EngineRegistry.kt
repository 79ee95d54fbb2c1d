// Stands in for Tink's EngineFactory (its MESSAGE_DIGEST factory for SHA-512): the provider policy and the engine it hands on to the JDK's MessageDigest.
package engine

import fips.FipsMode
import java.security.MessageDigest
import java.security.Provider

object EngineRegistry {
    /**
     * Policy kind as Tink picks it: 2 (listed providers only) in FIPS mode, 0 (listed providers, then
     * the default) on Android, 1 (the default provider) elsewhere.
     */
    @JvmField
    val messageDigest = Factory(
        Policy(
            when {
                FipsMode.enabled.get() -> 2
                System.getProperty("java.vendor") == "The Android Project" -> 0
                else -> 1
            },
            Engine { provider -> if (provider == null) MessageDigest.getInstance("SHA-512") else MessageDigest.getInstance("SHA-512", provider) },
        ),
    )

    class Factory(@JvmField val policy: Policy)

    class Policy(@JvmField val kind: Int, @JvmField val engine: Engine)

    /** The engine for a provider, or from the default provider when it is null. */
    fun interface Engine {
        fun l(provider: Provider?): Any
    }
}
