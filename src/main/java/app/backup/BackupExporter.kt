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
import app.ui2.UiHelpers
import java.time.Instant
import java.util.Arrays
import spelling.hints.RankComparator

class BackupExporter {

  /**
   * Builds a JSON payload from the selected sections, encrypts it with a key derived from the
   * password, and returns the JSON envelope as UTF-8 bytes.
   */
  suspend fun export(
    repo: ExportWizardViewModel,
    sections: ExportFlowState,
    password: CharArray,
  ): ByteArray {
    val snapshot = repo.snapshotProvider.loadSnapshot()
    val selectedSections = sections.sections
    // Instant.toString gives an ISO-8601 UTC timestamp.
    val createdAt = Instant.now().toString()
    val exporter = repo.exporter

    // An empty selection fails with IllegalArgumentException before anything is serialized or
    // encrypted.
    require(selectedSections.isNotEmpty()) { "sections must not be empty" }
    val includesUserTerms = ExportSection.USER_TERMS in selectedSections
    val settings = snapshot.settings

    // Sections that are not selected are left null.
    val payload = PayloadV1 (
      // Payloads that carry user terms use format version 3.
      version = if (includesUserTerms) 3 else 1,
      sections = selectedSections.map { it.key }.toSet(),
      settings = if (ExportSection.SETTINGS in selectedSections) {
        SettingsSection(
          asrServiceSource = settings.asrServiceSource.name,
          llmServiceSource = settings.llmServiceSource.name,
          activeAsrProviderId = settings.activeAsrProviderId.name,
          activeLlmProviderId = settings.activeLlmProviderId.name,
          asrLanguage = settings.asrLanguage,
          localProviderConfigurations = settings.localProviderConfigurations,
          selectedASRConfigurationID = settings.selectedASRConfigurationID,
          selectedLLMConfigurationID = settings.selectedLLMConfigurationID,
          defaultOutputFormat = settings.defaultOutputFormat.name,
          enhancementMode = settings.enhancementMode.name,
          rewritePromptStrategy = settings.rewritePromptStrategy.name,
          cleanV3Policy = settings.cleanV3Policy.name,
          experimentalAutoFormatRoutingEnabled = settings.experimentalAutoFormatRoutingEnabled,
          experimentalQwenFastPathEnabled = settings.experimentalQwenFastPathEnabled,
          contextAwareRewriteEnabled = settings.contextAwareRewriteEnabled,
          markdownMode = settings.markdownMode.name,
          saveHistory = settings.saveHistory,
          hapticsEnabled = settings.hapticsEnabled,
          keyboardHapticsEnabled = settings.keyboardHapticsEnabled,
          hapticsIntensity = settings.hapticsIntensity.name,
          tapSilenceTimeoutMs = settings.tapSilenceTimeoutMs,
          longPressThresholdMs = settings.longPressThresholdMs
        )
      } else {
        null
      },
      providerKeys = if (ExportSection.PROVIDER_KEYS in selectedSections) {
        // Blank keys are dropped, so a provider with an empty key is not exported. Entries are
        // keyed by provider enum name.
        settings
          .providerKeys
          .keysByProvider
          .entries
          .filter { it.value.isNotBlank() }
          .associateBy({ it.key.name }, { it.value })
      } else {
        null
      },
      userTermsEn = if (includesUserTerms) {
        val storedTerms = snapshot.userTerms
          .map(LexiconEnvelopeCodec::toStoredTerm)
          .map(LexiconEnvelopeCodec::normalizeEntry)
          .also { entries: List<UserLexiconV3WireEntry> ->
            val seenIds = mutableSetOf<String>()
            // Ids are compared after normalization, since distinct raw terms can normalize to the
            // same id. One duplicate aborts the whole export.
            for (entry in entries) {
              if (!seenIds.add(entry.id)) {
                throw UserLexiconException("duplicate id after NFC normalization: ${entry.id}")
              }
            }
          }.sortedWith(RankComparator(6))
        // The encoded lexicon is Base64-wrapped so it fits in a JSON string field.
        val canonicalEditTerms = LexiconEnvelopeCodec.encode("", storedTerms)
          .toByteArray(Charsets.UTF_8)
        UiHelpers.encodeBase64(canonicalEditTerms)
      } else {
        null
      },
      history = if (ExportSection.HISTORY in selectedSections) {
        snapshot.history.map { entry ->
          HistoryEntryDto(
            UiHelpers.historyEntryId(entry),
            entry.createdAt,
            entry.rawText,
            entry.finalText,
            entry.asrProvider,
            entry.llmProvider,
            entry.outputFormat.name,
            entry.enhancementMode.name,
            entry.isEnhanced,
            entry.isEdited,
            entry.status.name,
            entry.asrModel,
            entry.llmModel,
            entry.language,
            entry.appPackage,
            entry.errorMessage,
            entry.promptId,
            entry.fallbackUsed,
            entry.segments,
            entry.favorite,
            entry.tags,
            entry.note,
            entry.deviceModel,
          )
        }
      } else {
        null
      },
    )
    // This JSON is the plaintext that gets encrypted.
    val config = exporter.json.encodeToString(PayloadV1.serializer(), payload).encodeToByteArray()

    // Each export gets a fresh random salt and a 12-byte GCM nonce, so no key and nonce pair is
    // reused.
    val salt = ByteArray(32).apply { exporter.saltSource.random.nextBytes(this) }
    val nonce = ByteArray(12).apply { exporter.nonceSource.random.nextBytes(this) }
    // AES key derived from the password and the random salt.
    val key = KeyDerivation.deriveKey(password, salt, 600000)
    try {
      val ciphertext = AesGcmCipher.encrypt(key, nonce, config)

      // Salt and nonce are stored unencrypted beside the ciphertext, since decryption needs them
      // along with the password.
      val envelope = ConfigEnvelope(
        createdAt = createdAt,
        app = "android",
        kdf = KdfMetadata(saltBase64 = UiHelpers.encodeBase64(salt)),
        cipher = CipherMetadata(nonceBase64 = UiHelpers.encodeBase64(nonce)),
        ciphertextBase64 = UiHelpers.encodeBase64(ciphertext),
      )
      return exporter.json.encodeToString(
        ConfigEnvelope.serializer(),
        envelope,
      ).encodeToByteArray()
    } finally {
      // This runs whether encryption succeeds or throws, and zeroes the key's encoded bytes.
      key.encoded?.let { bytes ->
        Arrays.fill(bytes, 0, bytes.size, 0.toByte())
      }
    }
  }
}
