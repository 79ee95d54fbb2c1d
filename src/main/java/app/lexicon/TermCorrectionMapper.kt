package app.lexicon

import app.rewrite.TermEntry

/**
 * The user's terms as the recognisers and the rewrite take them: as the rewrite's term entries
 * (each spelling the term is known by, with its canonical form), and as a recognition prompt in
 * the app's own syntax, one required-context mark a term (PromptParser reads it back).
 */
object TermCorrectionMapper {
    /** Each term's canonical spelling and its aliases, as entries of that canonical form; [scope] is not used by its caller (null). */
    @JvmStatic
    fun fromUserTerms(scope: Any?, terms: List<*>): ArrayList<TermEntry> {
        val entries = ArrayList<TermEntry>()
        for (term in terms) {
            term as UserTerm
            entries += TermEntry(term.canonical, term.canonical)
            for (alias in term.aliases) entries += TermEntry(alias as String, term.canonical)
        }
        return entries
    }

    /** The recognition prompt for the user's terms (their canonical spellings, each once). */
    @JvmStatic
    fun map(terms: List<*>): String = buildPrompt(terms.map { (it as UserTerm).canonical })

    /** The prompt marking each of [vocabulary] as required context: `[[VIME_REQUIRED_CONTEXT:term]]`. */
    @JvmStatic
    fun buildPrompt(vocabulary: List<String>): String =
        vocabulary.filter { it.isNotBlank() && ']' !in it }.distinctBy { it.lowercase() }
            .joinToString(" ") { "[[VIME_REQUIRED_CONTEXT:${it.trim()}]]" }
}
