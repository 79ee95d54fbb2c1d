package app.settings

/**
 * The ASR service the settings resolve to: the endpoint, key and model of the chosen provider (all
 * empty for the official service, which carries its identity instead), the language, and the
 * transport its protocol picks (null for a protocol the app does not know).
 */
data class ResolvedAsrConfig(
    @JvmField val endpoint: String,
    @JvmField val apiKey: String,
    @JvmField val modelName: String,
    @JvmField val variant: String,
    @JvmField val mode: AsrTransport?,
    @JvmField val origin: PolicyOrigin,
    @JvmField val official: DefaultServiceIdentity?,
) {
    /** Endpoint, key and model are all filled in. */
    fun isComplete(): Boolean = endpoint.isNotBlank() && apiKey.isNotBlank() && modelName.isNotBlank()
}
