package app.quicknote2

import app.lexicon.Priority
import app.lexicon.TermOption
import app.lexicon.UserTerm
import app.lexicon.UserTermRepository
import app.lexicon.UserTermV3Scope
import app.lexicon.toV3MappingEntity
import java.text.Normalizer
import java.util.UUID

/**
 * Turns QuickNote term corrections into user-term aliases and undoes them.
 */
class TermCorrector(
    private val repository: UserTermRepository,
) {
    /**
     * Add `termText` as an alias of the term whose canonical is
     * `correctedText`. If no term has that canonical, create a new one
     * with `termText` as its only alias. Idempotent — saving the same
     * correction twice is a no-op. Throws [InvalidInputException] when
     * another term already uses the alias.
     */
    suspend fun saveCorrection(
        termText: String,
        correctedText: String,
    ): QuickNoteTermUndo? {
        // Trim and normalize to NFC so composed and decomposed forms of the same text compare
        // equal, e.g. "é" as one code point or as "e" plus a combining accent.
        val alias = Normalizer.normalize(termText.trim(), Normalizer.Form.NFC)
        val canonical = Normalizer.normalize(correctedText.trim(), Normalizer.Form.NFC)
        require(canonical.isNotEmpty() && alias.isNotEmpty())
        // Mapping text to itself changes nothing, so no undo entry is returned.
        if (canonical == alias) return null

        val entries = repository.dao.getAllUserTerms()
        // Reject an alias that another term already uses (compared ignoring case).
        val aliasConflict = entries.any { entry ->
            entry.canonical != canonical &&
                entry.aliases.any { existing ->
                    Normalizer.normalize(existing.trim(), Normalizer.Form.NFC).equals(alias, ignoreCase = true)
                }
        }
        if (aliasConflict) throw InvalidInputException()

        val existing = entries.firstOrNull { it.canonical == canonical }
        // This alias check is exact and case-sensitive, unlike the conflict check above. A
        // repeated save returns null, so it yields no second undo entry.
        if (existing != null && alias in existing.aliases) return null

        val now = System.currentTimeMillis()
        val entry = if (existing != null) {
            // Keeps the term id and its earlier aliases and appends only the new alias.
            existing.copy(aliases = existing.aliases + alias)
        } else {
            UserTerm(
                id = UUID.randomUUID().toString(),
                canonical = canonical,
                aliases = listOf(alias),
                createdAtEpochMs = now,
                enabled = true,
                updatedAtEpochMs = now,
                versionBirthUsageCount = 0L,
                lastSeenAtEpochMs = null,
                lastCorrectedAtEpochMs = null,
                source = "quicknote-term-correction",
                allowedOptions = setOf(TermOption.OutputNormalization),
                scope = UserTermV3Scope.GLOBAL,
                priority = Priority.Low,
                usageCount = 0L,
                weight = 0L,
                lastAppliedAtEpochMs = null,
            )
        }
        repository.dao.replaceMappings(entry.toV3MappingEntity())
        // `created` lets undo delete the whole term only when this call made it.
        return QuickNoteTermUndo(
            termId = entry.id,
            canonical = canonical,
            alias = alias,
            created = existing == null,
        )
    }

    /**
     * Undo a previously saved correction: drop the alias added by that
     * undo entry. If this entry created the term and the alias is its only
     * one, remove the whole term. If the term or the alias is gone, or the
     * canonical changed, this is a no-op.
     */
    suspend fun deleteCorrection(undo: QuickNoteTermUndo) {
        val entries = repository.dao.getAllUserTerms()
        val entry = entries.firstOrNull { it.id == undo.termId } ?: return
        // Leave a term renamed since the save untouched.
        if (entry.canonical != undo.canonical) return
        if (undo.alias !in entry.aliases) return

        // A term this call created is deleted only if no alias was added to it later.
        if (undo.created && entry.aliases == listOf(undo.alias)) {
            repository.dao.deleteUserTerm(entry.id)
            return
        }
        val updated = entry.copy(
            aliases = entry.aliases - undo.alias,
        )
        repository.dao.replaceMappings(updated.toV3MappingEntity())
    }
}
