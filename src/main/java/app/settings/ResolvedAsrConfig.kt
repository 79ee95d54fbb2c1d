package app.settings

/**
 * The ASR service the settings resolve to: the endpoint, key and model of the chosen provider (all
 * empty for the official service, which carries its identity instead), the language, and the
 * transport its protocol picks (null for a protocol the app does not know); for a user-configured
 * service also the active provider and the selected configuration (the credential the key goes with)
 * with its binding to a provider for the role.
 */
data class ResolvedAsrConfig @JvmOverloads constructor(
    @JvmField val endpoint: String,
    @JvmField val apiKey: String,
    @JvmField val modelName: String,
    @JvmField val variant: String,
    @JvmField val mode: AsrTransport?,
    @JvmField val origin: PolicyOrigin,
    @JvmField val official: DefaultServiceIdentity?,
    @JvmField val provider: ProviderId? = null,
    @JvmField val credentialId: String? = null,
    @JvmField val binding: asr.CredentialBinding? = null,
) {
    /** Endpoint, key and model are all filled in. */
    fun isComplete(): Boolean = endpoint.isNotBlank() && apiKey.isNotBlank() && modelName.isNotBlank()

    /**
     * What the service still lacks, as the labels the settings show (in CapabilityLabel's order): for
     * the official service its identity when it has none; otherwise the key, the base URL and the model
     * while blank, and the model protocol when no transport is known.
     */
    fun missingFields(): List<CapabilityLabel> = buildList {
        if (origin == PolicyOrigin.Official) {
            if (official == null) add(CapabilityLabel.builtinServiceIdentityLabel)
        } else {
            if (apiKey.isBlank()) add(CapabilityLabel.apiKeyLabel)
            if (endpoint.isBlank()) add(CapabilityLabel.baseUrlLabel)
            if (modelName.isBlank()) add(CapabilityLabel.modelLabel)
            if (mode == null) add(CapabilityLabel.modelProtocolLabel)
        }
    }
}
