package app.quicknote2

import app.lexicon.Priority
import app.lexicon.TermOption
import app.lexicon.UserTerm
import app.lexicon.UserTermRepository
import app.lexicon.UserTermV3Scope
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
                    Normalizer.normalize((existing as String).trim(), Normalizer.Form.NFC).equals(alias, ignoreCase = true)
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
            UserTerm.`copy$default`(existing, null, null, existing.aliases + alias, null, 0L, null, null, null, null, 136491)
        } else {
            // The user_terms columns (UserTerm's masked constructor): id, canonical, aliases, no pronunciation,
            // created and updated now, no uses, this source, the output-normalization role, global scope, low risk.
            UserTerm(
                UUID.randomUUID().toString(), canonical, listOf(alias), null, now, now, 0L, null, null,
                "quicknote-term-correction", setOf(TermOption.OutputNormalization), UserTermV3Scope.GLOBAL, Priority.Low,
                0, 0L, 0L, null, 246528,
            )
        }
        repository.dao.insert(entry)
        // `created` lets undo delete the whole term only when this call made it.
        return QuickNoteTermUndo(
            entry.id,
            canonical,
            alias,
            existing == null,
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
            repository.dao.delete(entry.id)
            return
        }
        val updated = UserTerm.`copy$default`(
            entry, null, null, entry.aliases - undo.alias, null, 0L, null, null, null, null, 136491,
        )
        repository.dao.insert(updated)
    }
}
