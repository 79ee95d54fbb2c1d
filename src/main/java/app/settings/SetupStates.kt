package app.settings

/** The stored choice provenance names no choice (SetupStateRepository's MissingProvenance). */
object MissingProvenance

/** The stored choice provenance is malformed or disagrees with the stored choice. */
object InvalidProvenance

/**
 * The preference names of provider keys, whose presence marks a store written by a version that
 * kept no history table: one encrypted key per provider, and the two single-provider keys before
 * them.
 */
object LegacyProviderKeys {
    val keys: Set<String> =
        ProviderId.entries.map { "provider_key:${it.name}" }.toSet() + setOf("asr_api_key", "llm_api_key")
}
