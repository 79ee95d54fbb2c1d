package app.settings

/** The LLM service the settings resolve to, in the same shape as [ResolvedAsrConfig]. */
data class ResolvedLlmConfig(
    @JvmField val endpoint: String,
    @JvmField val apiKey: String,
    @JvmField val modelName: String,
    @JvmField val origin: PolicyOrigin,
    @JvmField val official: DefaultServiceIdentity?,
) {
    /** Endpoint, key and model are all filled in. */
    fun isComplete(): Boolean = endpoint.isNotBlank() && apiKey.isNotBlank() && modelName.isNotBlank()
}
