/*
 * Imports a configuration export into the local stores. parseEnvelope decodes the bytes as UTF-8
 * JSON and checks the format tag and version. applyImport first validates the whole payload:
 * settings, history enums and the schema 3 OVERWRITE section rule. It then applies user terms
 * through a plan that buildImportPlan computes against the live local terms, then settings and
 * provider keys in one editState call, then user-term rows and history. The companion holds the
 * strict settings builder, the base64 decoder and the section presence check.
 */
package app.export

import app.history.dao.HistoryDao
import app.history.dao.ConfigEntry
import app.lexicon.LexiconEnvelopeCodec
import app.lexicon.UserTerm
import app.lexicon.UserTermDao
import app.rewrite.RetentionStrategy as CleanV3Policy
import app.rewrite.OutputMode as EnhancementMode
import app.rewrite.AutoMode as MarkdownMode
import app.rewrite.OutputFormat
import app.rewrite.RenderingProfile as RewritePromptStrategy
import app.asr.SessionMode
import app.settings.AppSettings
import app.settings.PresetMode as HapticsIntensity
import app.export.QualityReason as SettingsWriteResult
import app.settings.LocalProviderConfiguration
import app.settings.ProviderId
import app.settings.PolicyOrigin as ServiceSource
import app.ui2.checkPromptKind as checkOutputFormat
import app.ui2.normalizeMode as normalizeEnhancementMode
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.util.Base64

/**
 * Matches only the exact, case-sensitive enum name, with no trimming or default, so "auto" fails
 * where "Auto" passes; the error message names the field and lists every known name.
 */
private inline fun <reified T : Enum<T>> parseEnum(value: String, field: String): T =
    enumValues<T>().firstOrNull { it.name == value }
        ?: throw InvalidPayloadException(
            "$field has unknown value '$value' (known: ${enumValues<T>().joinToString { it.name }})",
        )

/**
 * json is the instance parseEnvelope decodes with; it defaults to the shared ExportService JSON
 * configuration.
 */
class ConfigImporter(
    private val keyCipher: KeyDerivation,
    private val exportContext: AesGcmCipher,
    private val ignoredSections: Set<String> = emptySet(),
    @JvmField val json: Json = ExportService.JSON.json,
    @JvmField val migrators: List<Any> = emptyList(),
) {

    // Malformed UTF-8 is replaced rather than rejected by the String constructor, so only JSON
    // decoding and the checks below can fail; only SerializationException is wrapped into
    // InvalidEnvelopeException.
    fun parseEnvelope(bytes: ByteArray): ConfigEnvelope {
        val text = String(bytes, Charsets.UTF_8)
        val env =
            try {
                json.decodeFromString(ConfigEnvelope.Companion.serializer(), text) as ConfigEnvelope
            } catch (e: SerializationException) {
                throw InvalidEnvelopeException("envelope JSON parse failed: ${e.message}")
            }
        if (env.format != "vime-config-export") {
            throw InvalidEnvelopeException("expected format='vime-config-export', got '${env.format}'")
        }
        // Only versions above 1 are refused: formatVersion 2 throws
        // UnsupportedEnvelopeVersionException(2), while 1 or 0 return the envelope.
        if (env.formatVersion > 1) {
            throw UnsupportedEnvelopeVersionException(env.formatVersion)
        }
        return env
    }

    // A null list means the section is absent and nothing happens, even in OVERWRITE, so the store
    // is not cleared. OVERWRITE clears and then inserts every row; MERGE inserts each row without
    // an existence check, so duplicate ids are handled by the DAO's insert. Only the DTO's id
    // through useCount come from the payload; the remaining constructor arguments are fixed.
    private suspend fun applyResolvedUserTermImport(
        terms: List<UserTermDto>?,
        mode: ImportMode,
        store: UserTermDao,
    ) {
        if (terms == null) return
        if (mode == ImportMode.OVERWRITE) {
            store.clear()
        }
        for (dto in terms) {
            store.insert(
                UserTerm(
                    dto.id,
                    dto.canonical,
                    dto.aliases,
                    dto.pronunciation,
                    dto.createdAt,
                    dto.updatedAt,
                    dto.useCount,
                    null as ArrayList<Any>?, null, null, null, null, null, 0, 0, 0, null, 261888,
                ),
            )
        }
    }

    // A null list is a no-op. OVERWRITE clears the store and inserts every entry, while MERGE
    // keeps existing rows and inserts only entries whose sessionId the store does not report as
    // existing.
    private suspend fun applyHistory(
        entries: List<ConfigEntry>?,
        mode: ImportMode,
        store: HistoryDao,
    ) {
        if (entries == null) return
        if (mode == ImportMode.OVERWRITE) {
            store.clear()
        }
        for (entity in entries) {
            if (mode == ImportMode.OVERWRITE) {
                store.insert(entity)
            } else {
                // merge mode: 只 insert 缺的 sessionId.
                if (!store.exists(entity.sessionId)) {
                    store.insert(entity)
                }
            }
        }
    }

    /**
     * Compares the incoming canonical user terms with the local ones and folds in
     * the user's review choices ([conflictSkips] holds 1-based positions of
     * incoming terms whose conflict is skipped; only honoured in MERGE).
     */
    private fun buildImportPlan(
        localTerms: List<UserTerm>,
        incomingCanonicalBytes: ByteArray,
        strategy: ImportMode,
        conflictSkips: Set<Int>,
    ): ImportPlan {
        val incoming = LexiconEnvelopeCodec.parseEnvelope(incomingCanonicalBytes) as List<UserTerm>
        // Keys are computed once and read back by index, so incomingKeys[i] always belongs to
        // incoming[i].
        val incomingKeys = incoming.map { LexiconEnvelopeCodec.canonicalKey(it) }
        val local = localTerms.map { it to LexiconEnvelopeCodec.canonicalKey(it) }
        val localById = local.associateBy { it.first.id }
        // putIfAbsent keeps the first local id for each key, so when two local terms share a
        // canonical key, a key match retains only the earlier one.
        val localIdByKey = LinkedHashMap<String, String>()
        for ((term, key) in local) {
            localIdByKey.putIfAbsent(key, term.id)
        }
        val additions = ArrayList<UserTerm>()
        val addedKeys = LinkedHashSet<String>()
        val retainedIds = LinkedHashSet<String>()
        val conflicts = ArrayList<UserTermConflict>()
        var unchangedCount = 0
        var skippedCount = 0
        // Each incoming term is sorted into exactly one bucket. A same-id term with the same key
        // counts as unchanged. A same-id term with a different key is skipped if its 1-based
        // position is in conflictSkips under MERGE, and otherwise becomes a conflict. A term with
        // a new id and an unseen key is added. Example: with no local terms, incoming [id1 key k,
        // id9 key k] adds id1, then counts id9 as unchanged because k is already in addedKeys.
        incoming.forEachIndexed { index, term ->
            val position = index + 1
            val key = incomingKeys[index]
            val existing = localById[term.id]
            if (existing != null) {
                if (existing.second == key) {
                    unchangedCount++
                    retainedIds.add(existing.first.id)
                } else if (position in conflictSkips && strategy == ImportMode.MERGE) {
                    skippedCount++
                    retainedIds.add(existing.first.id)
                } else {
                    conflicts.add(UserTermConflict(term.canonical, position))
                }
            } else {
                val localId = localIdByKey[key]
                if (localId == null && key !in addedKeys) {
                    additions.add(term)
                    addedKeys.add(key)
                } else {
                    unchangedCount++
                    if (localId != null && localById.containsKey(localId)) {
                        retainedIds.add(localId)
                    }
                }
            }
        }
        // The token is derived from the same local list the plan was computed against and travels
        // inside the plan to userTermStore.apply.
        val replayToken = replayTokenOf(localTerms)
        // Any conflict yields a plan with no additions, no replacements and zero added and removed
        // counts; applyImport throws ConflictException on it before any write.
        if (conflicts.isNotEmpty()) {
            return ImportPlan(
                strategy, emptyList(), emptyList(), 0, unchangedCount, skippedCount, 0, conflicts, replayToken,
            )
        }
        val replacementTerms: List<UserTerm>
        val removedCount: Int
        when (strategy) {
            // Replacement is the retained local terms in local order followed by the additions.
            // Example: 5 local terms with 3 retained and 2 additions gives 5 replacement terms and
            // removedCount 2.
            ImportMode.OVERWRITE -> {
                val kept = local.filter { it.first.id in retainedIds }.map { it.first }
                replacementTerms = kept + additions
                removedCount = localTerms.size - kept.size
            }
            // MERGE only adds: nothing is replaced or removed, and skipped or unchanged terms stay
            // as they are locally.
            ImportMode.MERGE -> {
                replacementTerms = emptyList()
                removedCount = 0
            }
        }
        return ImportPlan(
            strategy, additions, replacementTerms, additions.size, unchangedCount, skippedCount, removedCount,
            emptyList(), replayToken,
        )
    }

    /**
     * Validates the payload, then applies user terms, settings / provider keys,
     * user-term rows and history, in that order. The user-term plan is built from
     * the live local store, not from a preview snapshot.
     *
     * @throws ImportError local user terms changed during import; re-open the import.
     * @throws ConflictException unresolved semantic conflicts remain.
     * @throws IllegalArgumentException OVERWRITE carrying skip decisions.
     */
    suspend fun applyImport(
        preview: ImportPreview,
        mode: ImportMode,
        stores: ExportServices,
        conflictSkips: Set<Int> = emptySet(),
    ) {
        // Validation before any write: a throw here aborts with nothing persisted.
        val payload = preview.payload
        // The dry run builds on a fresh AppSettings with OVERWRITE, so the outcome does not depend
        // on the local presets. An IllegalArgumentException thrown while building becomes
        // InvalidPayloadException with a generic message.
        payload.settings?.let {
            try {
                buildConfig(it, AppSettings(), ImportMode.OVERWRITE)
            } catch (error: IllegalArgumentException) {
                throw InvalidPayloadException("invalid local provider configuration")
            }
        }
        // All history DTOs are converted before any write, so an unknown enum name in any entry
        // aborts the import. Only enhancementMode, outputFormat and sessionMode are parsed
        // strictly; the other fields are copied as they are.
        val historyEntries = (payload.history as List<HistoryEntryDto>?)?.map { dto ->
            ConfigEntry(
                dto.sessionId,
                dto.createdAt,
                dto.packageName,
                dto.asrText,
                dto.enhancedText,
                dto.outputText,
                parseEnum<EnhancementMode>(dto.enhancementMode, "history.enhancementMode"),
                parseEnum<OutputFormat>(dto.outputFormat, "history.outputFormat"),
                dto.inserted,
                dto.copiedFallback,
                parseEnum<SessionMode>(dto.sessionMode, "history.sessionMode"),
                dto.promptStrategy,
                dto.cleanV3Policy,
                dto.runtimeProfile,
                dto.promptVariant,
                dto.promptProfile,
                dto.styleGuardProfile,
                dto.styleGuardApplied,
                dto.styleGuardActions as List<String>,
                dto.spokenNumberApplied,
                dto.spokenNumberActions as List<String>,
                dto.asrProviderId,
                dto.llmProviderId,
            )
        }
        // For schema 3 under OVERWRITE, exportedSections must equal exactly {"userTerms"}, so
        // {"userTerms","history"} is rejected. MERGE and other schema versions skip this check.
        if (payload.schemaVersion == 3 && mode == ImportMode.OVERWRITE && payload.exportedSections != setOf("userTerms")) {
            throw InvalidPayloadException(
                "schema 3 OVERWRITE must be userTerms-only (mixed sections rejected before mutation)",
            )
        }
        // Without canonical user-term bytes, the planned user-term step is skipped entirely.
        val canonicalUserTerms = preview.userLexiconV3CanonicalBytes
        if (canonicalUserTerms != null) {
            // The local terms are read now, at apply time, so the plan reflects the current store
            // contents.
            val localUserTerms = stores.keyProvider.getAll()
            // OVERWRITE has no review step, so it must not carry skip decisions.
            if (mode == ImportMode.OVERWRITE && conflictSkips.isNotEmpty()) {
                throw IllegalArgumentException("OVERWRITE must not carry conflict skips; explicit review is required")
            }
            val plan = buildImportPlan(localUserTerms, canonicalUserTerms, mode, conflictSkips)
            // Unresolved PLAN conflicts fire before any persistence → clean abort.
            if (plan.conflicts.isNotEmpty()) throw ConflictException(plan.conflicts)
            // Committed continues. PreconditionFailed is raised as ImportError, and at that point
            // none of the later settings, row or history writes below have run.
            when (stores.userTermStore.apply(plan)) {
                is Committed -> Unit
                SettingsWriteResult.PreconditionFailed -> throw ImportError(
                    "User terms apply failed: local user terms changed during import; re-open the import to retry",
                )
            }
        }
        val settings = payload.settings
        val providerKeys = payload.providerKeys
        // Settings and provider keys are written in a single editState transform. buildConfig
        // layers the section onto the current state, where MERGE keeps local presets, and
        // restoreProviderKeys then applies to that result. If only keys are present, they are
        // restored onto current unchanged.
        if (settings != null || providerKeys != null) {
            stores.settingsStore.editState { current ->
                val imported = if (settings != null) buildConfig(settings, current, mode) else current
                if (providerKeys != null) restoreProviderKeys(imported, providerKeys, mode) else imported
            }
        }
        // These two steps run last, after the settings write, and are not covered by the
        // validation pass at the top.
        applyResolvedUserTermImport(payload.userTerms as List<UserTermDto>?, mode, stores.keyProvider)
        applyHistory(historyEntries, mode, stores.historyStore)
    }

    companion object {
        /**
         * Accepts standard-alphabet text whose length is a multiple of 4, optionally ending in one
         * or two '=' characters; an unpadded 3-character string does not match.
         */
        @JvmField
        val BASE64_PATTERN = Regex("""^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$""")

        /** Strict [SettingsSection] → `AppSettings` construction on top of [current].
         * An enumerated field that isn't one of its known enum names FAILS the
         * whole import rather than silently rewriting a config value.
         *
         * @throws InvalidPayloadException on an unknown enum value.
         */
        @JvmStatic
        fun buildConfig(section: SettingsSection, current: AppSettings, mode: ImportMode): AppSettings {
            // The four identity enums are parsed before presets are touched, so an unknown source
            // or provider id fails first.
            val asrServiceSource = parseEnum<ServiceSource>(section.asrServiceSource, "asrServiceSource")
            val llmServiceSource = parseEnum<ServiceSource>(section.llmServiceSource, "llmServiceSource")
            val activeAsrProviderId = parseEnum<ProviderId>(section.activeAsrProviderId, "activeAsrProviderId")
            val activeLlmProviderId = parseEnum<ProviderId>(section.activeLlmProviderId, "activeLlmProviderId")
            var presets = section.localProviderConfigurations as List<LocalProviderConfiguration>
            if (mode == ImportMode.MERGE) {
                // Example: local presets with ids [a, b] and incoming [b', c] give [a, b', c];
                // surviving local presets come first, then all incoming ones.
                val incoming = presets
                // Local presets whose id is not imported stay, imported ones replace the rest.
                presets = (current.localProviderConfigurations as List<LocalProviderConfiguration>).filter { existing -> incoming.none { it.id == existing.id } } + incoming
            }
            // The format is parsed and passed to checkOutputFormat, so an unknown or rejected
            // value fails the import; the copy below is given OutputFormat.Auto.
            val outputFormat = parseEnum<OutputFormat>(section.defaultOutputFormat, "defaultOutputFormat")
            checkOutputFormat(outputFormat)
            val enhancementMode = parseEnum<EnhancementMode>(section.enhancementMode, "enhancementMode")
            val rewritePromptStrategy =
                parseEnum<RewritePromptStrategy>(section.rewritePromptStrategy, "rewritePromptStrategy")
            // Every known policy is imported as RetentionFirst.
            parseEnum<CleanV3Policy>(section.cleanV3Policy, "cleanV3Policy")
            // The legacy "Always" value maps to Auto.
            val markdownMode =
                if (section.markdownMode == "Always") MarkdownMode.Auto
                else parseEnum<MarkdownMode>(section.markdownMode, "markdownMode")
            // A missing hapticsEnabled becomes false rather than the current value, unlike
            // keyboardHapticsEnabled, which falls back to current.
            val hapticsEnabled = section.hapticsEnabled ?: false
            val hapticsIntensity = parseEnum<HapticsIntensity>(section.hapticsIntensity, "hapticsIntensity")
            // AppSettings.copy by position: a set mask bit keeps current's value, so only the
            // section's fields are taken (hapticsEnabled and the saved-history choice included).
            val config = AppSettings.copy(
                current, asrServiceSource, llmServiceSource, activeAsrProviderId, activeLlmProviderId, null, presets,
                section.selectedASRConfigurationID, section.selectedLLMConfigurationID, null, null, section.asrLanguage,
                null, null, OutputFormat.Auto, normalizeEnhancementMode(enhancementMode), rewritePromptStrategy,
                CleanV3Policy.RetentionFirst, section.experimentalAutoFormatRoutingEnabled,
                section.experimentalQwenFastPathEnabled, false, false, false, section.contextAwareRewriteEnabled,
                false, null, false, false, false, false, false, null, false, false, false, false, false, false, false,
                false, false, false, false, 0L, null, null, markdownMode, section.saveHistory, hapticsEnabled,
                section.keyboardHapticsEnabled ?: current.keyboardHapticsEnabled, hapticsIntensity,
                section.tapSilenceTimeoutMs, section.longPressThresholdMs, false, false, null, null, false, null,
                0x87e4ef.inv(), 0x1fc0000.inv(),
            )
            // Runs on the fully assembled config, so its checks see merged presets and current's
            // kept values; any exception it throws propagates to the caller.
            validateSettings(config)
            return config
        }

        /** Base64 → ByteArray; standard RFC 4648 alphabet (`+` `/`), NOT url-safe.
         * Invalid base64 is rejected, never silently skipped. */
        @JvmStatic
        fun decodeBase64(s: String, fieldName: String): ByteArray =
            try {
                // The basic decoder accepts missing padding but rejects any character outside the
                // alphabet, including line breaks, with IllegalArgumentException.
                Base64.getDecoder().decode(s)
            } catch (e: IllegalArgumentException) {
                throw InvalidEnvelopeException("$fieldName not valid base64: ${e.message}")
            }

        /** Schema 3 wire-field presence must agree with `payload.exportedSections` —
         * a declared section missing its field (or a field present but undeclared)
         * fails with [InvalidPayloadException]. */
        @JvmStatic
        fun requireSectionPresence(section: String, fieldPresent: Boolean, declared: Set<String>) {
            // Example: "history" declared but its field absent gives declared=true and
            // present=false, which throws. A section that is neither declared nor present passes.
            val declaredHere = section in declared
            if (declaredHere != fieldPresent) {
                throw InvalidPayloadException(
                    "schema 3 exportedSections/$section mismatch (declared=$declaredHere, payload field present=$fieldPresent)",
                )
            }
        }
    }
}
