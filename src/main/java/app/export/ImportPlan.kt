package app.export

import app.lexicon.UserTerm
import app.lexicon.UserTermRepository
import app.settings.AppSettings
import app.settings.LocalProviderConfiguration
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.ui2.AsrSettingsUi

/** What an import does to the user terms, worked out by ConfigImporter against the local terms read at [replayToken]. */
data class ImportPlan(
    val strategy: ImportMode,
    val additions: List<UserTerm>,
    val replacementTerms: List<UserTerm>,
    val insertedCount: Int,
    val unchangedCount: Int,
    val skippedCount: Int,
    val removedCount: Int,
    val conflicts: List<UserTermConflict>,
    val replayToken: String,
)

/** An incoming term whose id is taken locally by a different term ([position] is 1-based in the incoming list). */
data class UserTermConflict(val canonical: String, val position: Int)

/** The user-term store's answer to an import plan: [Committed] with its counts, or [PreconditionFailed]. */
interface QualityReason {
    /** The local terms changed since the plan was computed; nothing was written. */
    object PreconditionFailed : QualityReason
}

/** The state of the local terms a plan was computed from: each term's id and last update, in order. */
fun replayTokenOf(terms: List<UserTerm>): String = terms.joinToString("\n") { "${it.id}@${it.updatedAt}" }

/**
 * Applies [plan] unless the local terms changed since it was computed: MERGE inserts the additions,
 * OVERWRITE replaces the terms with the plan's replacement terms.
 */
suspend fun UserTermRepository.apply(plan: ImportPlan): QualityReason {
    if (replayTokenOf(dao.getAll()) != plan.replayToken) return QualityReason.PreconditionFailed
    when (plan.strategy) {
        ImportMode.OVERWRITE -> {
            dao.clear()
            plan.replacementTerms.forEach { dao.insert(it) }
        }
        ImportMode.MERGE -> plan.additions.forEach { dao.insert(it) }
    }
    return Committed(plan.insertedCount, plan.unchangedCount, plan.skippedCount, plan.removedCount)
}

/**
 * The assembled settings' local provider configurations: distinct ids, the role asr or llm, and a
 * provider that exists; IllegalArgumentException otherwise.
 */
fun validateSettings(settings: AppSettings) {
    val configurations = settings.localProviderConfigurations as List<LocalProviderConfiguration>
    require(configurations.map { it.id }.toSet().size == configurations.size)
    for (configuration in configurations) {
        require(configuration.role == "asr" || configuration.role == "llm")
        AsrSettingsUi.providerFromValue(configuration.providerId)
    }
}

/**
 * Puts imported provider keys (by provider name) into the settings: MERGE lays them over the existing
 * ones, OVERWRITE keeps only the imported ones; names that are no provider are skipped.
 */
fun restoreProviderKeys(settings: AppSettings, keys: Map<*, *>, mode: ImportMode): AppSettings {
    val imported = keys.entries.mapNotNull { (name, value) ->
        runCatching { ProviderId.valueOf(name as String) }.getOrNull()?.let { it to value as String }
    }.toMap()
    val merged = when (mode) {
        ImportMode.MERGE -> LinkedHashMap(settings.providerKeys.keys as Map<ProviderId, String>) + imported
        ImportMode.OVERWRITE -> imported
    }
    return AppSettings.copy(settings, null, null, null, null, ProviderKeyStore(merged), null, null, null, null, null,
        null, null, null, null, null, null, null, false, false, false, false, false, false,
        false, null, false, false, false, false, false, null, false, false, false, false,
        false, false, false, false, false, false, false, 0L, null, null, null, false, false,
        false, null, 0L, 0L, false, false, null, null, false, null, -17, -1)
}
