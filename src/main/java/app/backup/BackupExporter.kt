/*
 * Builds a password-encrypted backup. It loads a snapshot and puts into a PayloadV1 only the
 * sections the caller selected, serializes that payload to JSON, encrypts it with AES-GCM under a
 * key derived from the password and a fresh salt, and returns a JSON ConfigEnvelope as bytes. The
 * envelope holds the creation time, the salt, the nonce and the ciphertext. The private PayloadV1
 * helper copies the map and list it is given into a LinkedHashMap and an ArrayList before calling
 * the constructor. The key bytes are zeroed whether encryption succeeds or throws.
 */
package app.backup

import app.export.AesGcmCipher
import app.export.CipherMetadata
import app.export.ConfigEnvelope
import app.export.ExportSection
import app.export.HistoryEntryDto
import app.export.KdfMetadata
import app.export.KeyDerivation
import app.export.PayloadV1
import app.export.SettingsSection
import app.lexicon.LexiconEnvelopeCodec
import app.lexicon.UserLexiconException
import app.lexicon.UserLexiconV3WireEntry
import app.history.dao.ConfigEntry
import app.lexicon.UserTerm
import app.settings.ProviderId
import app.ui2.Base64Helpers
import java.time.Instant
import java.util.Arrays
import spelling.hints.RankComparator

/** PayloadV1 under the named arguments the export builds it with, in the Java constructor's order. */
private fun PayloadV1(
  version: Int,
  sections: Set<String>,
  settings: SettingsSection?,
  providerKeys: Map<String, String>?,
  userTermsEn: String?,
  history: List<HistoryEntryDto>?,
) = PayloadV1(version, sections, settings, providerKeys?.let(::LinkedHashMap), history?.let(::ArrayList), userTermsEn)

class BackupExporter {

  suspend fun export(
    repo: ExportWizardViewModel,
    sections: ExportFlowState,
    password: CharArray,
  ): ByteArray {
    val snapshot = repo.snapshotProvider.loadSnapshot()
    val selectedSections = sections.sections as Set<ExportSection>
    // Instant.toString gives an ISO-8601 UTC timestamp, which is stored as the envelope's creation
    // time.
    val createdAt = Instant.now().toString()
    val exporter = repo.exporter

    // The snapshot is already loaded by this point, so an empty selection still reads it before
    // this throws IllegalArgumentException.
    require(selectedSections.isNotEmpty()) { "sections must not be empty" }
    val includesUserTerms = ExportSection.USER_TERMS in selectedSections
    val settings = snapshot.settings

    val payload = PayloadV1 (
      // Payloads that carry user terms use format version 3.
      version = if (includesUserTerms) 3 else 1,
      sections = selectedSections.map { it.key }.toSet(),
      settings = if (ExportSection.SETTINGS in selectedSections) {
        // Arguments are positional, so their order must match the SettingsSection constructor;
        // enum settings are stored by their name.
        SettingsSection(
          settings.asrServiceSource.name,
          settings.llmServiceSource.name,
          settings.activeAsrProviderId.name,
          settings.activeLlmProviderId.name,
          settings.asrLanguage,
          settings.localProviderConfigurations,
          settings.selectedAsrConfigurationId,
          settings.selectedLlmConfigurationId,
          settings.defaultOutputFormat.name,
          settings.enhancementMode.name,
          settings.rewritePromptStrategy.name,
          settings.cleanV3Policy.name,
          settings.experimentalAutoFormatRoutingEnabled,
          settings.experimentalQwenFastPathEnabled,
          settings.contextAwareRewriteEnabled,
          settings.markdownMode.name,
          settings.saveHistory,
          settings.hapticsEnabled,
          settings.keyboardHapticsEnabled,
          settings.hapticsIntensity.name,
          settings.tapSilenceTimeoutMs,
          settings.longPressThresholdMs
        )
      } else {
        null
      },
      providerKeys = if (ExportSection.PROVIDER_KEYS in selectedSections) {
        // Only non-blank keys are exported, keyed by the ProviderId name; a provider whose key is
        // blank or only spaces is left out.
        settings
          .providerKeys
          .keys
          .entries.map { it as Map.Entry<ProviderId, String> }
          .filter { it.value.isNotBlank() }
          .associateBy({ it.key.name }, { it.value })
      } else {
        null
      },
      userTermsEn = if (includesUserTerms) {
        // Each term is converted to its stored wire form and normalized, checked for duplicate
        // ids, then sorted so that the same terms give the same output.
        val storedTerms = (snapshot.userTerms as List<UserTerm>)
          .map(LexiconEnvelopeCodec::toStoredTerm)
          .map(LexiconEnvelopeCodec::normalizeEntry)
          .also { entries: List<UserLexiconV3WireEntry> ->
            val seenIds = mutableSetOf<String>()
            for (entry in entries) {
              // Set.add returns false for an id already seen; if two terms normalize to the same
              // id, the second throws and the whole export fails.
              if (!seenIds.add(entry.id)) {
                throw UserLexiconException("duplicate id after NFC normalization: ${entry.id}")
              }
            }
          }.sortedWith(RankComparator(6))
        // The envelope is base64-encoded so that it fits in a JSON string field.
        val canonicalEditTerms = LexiconEnvelopeCodec.buildEnvelope("", storedTerms)
          .toByteArray(Charsets.UTF_8)
        Base64Helpers.encode(canonicalEditTerms)
      } else {
        null
      },
      history = if (ExportSection.HISTORY in selectedSections) {
        (snapshot.history as List<ConfigEntry>).map { entry ->
          HistoryEntryDto(
            entry.sessionId,
            entry.createdAt,
            entry.packageName,
            entry.asrText,
            entry.enhancedText,
            entry.outputText,
            entry.enhancementMode.name,
            entry.outputFormat.name,
            entry.inserted,
            entry.copiedFallback,
            entry.sessionMode.name,
            entry.promptStrategy,
            entry.cleanV3Policy,
            entry.runtimeProfile,
            entry.promptVariant,
            entry.promptProfile,
            entry.styleGuardProfile,
            entry.styleGuardApplied,
            entry.styleGuardActions,
            entry.spokenNumberApplied,
            entry.spokenNumberActions,
            entry.asrProviderId,
            entry.llmProviderId,
          )
        }
      } else {
        null
      },
    )
    val config = exporter.json.encodeToString(PayloadV1.Companion.serializer(), payload).encodeToByteArray()

    // A new random 32-byte salt on each export gives a different key for the same password.
    val salt = ByteArray(32).apply { exporter.repository.random.nextBytes(this) }
    // GCM must never reuse a nonce under the same key, so a fresh 12-byte nonce is drawn for each
    // encryption.
    val nonce = ByteArray(12).apply { exporter.cipher.secureRandom.nextBytes(this) }
    // AES key derived from the password and the random salt.
    val key = KeyDerivation.deriveKey(password, salt, 600000)
    try {
      val ciphertext = AesGcmCipher.encrypt(key, nonce, config)

      // The salt and nonce are stored in base64 next to the ciphertext because decryption needs
      // both of them together with the password.
      val envelope = ConfigEnvelope(
        createdAt,
        "android",
        KdfMetadata(Base64Helpers.encode(salt)),
        CipherMetadata(Base64Helpers.encode(nonce)),
        Base64Helpers.encode(ciphertext),
      )
      return exporter.json.encodeToString(
        ConfigEnvelope.Companion.serializer(),
        envelope,
      ).encodeToByteArray()
    } finally {
      // Runs on success and on failure; getEncoded may return null, in which case nothing is
      // zeroed.
      key.encoded?.let { bytes ->
        Arrays.fill(bytes, 0, bytes.size, 0.toByte())
      }
    }
  }
}
