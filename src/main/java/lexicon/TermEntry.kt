package lexicon

import kotlinx.serialization.Serializable

/** One entry of the built-in lexicon asset; [BuiltinLexicon] checks and maps each field into a BuiltinTerm. */
@Serializable
class TermEntry(
    @JvmField val canonical: String,
    @JvmField val aliases: List<String> = emptyList(),
    @JvmField val phases: List<String>? = null,
    @JvmField val pronunciation: String? = null,
    @JvmField val locale: String? = null,
    @JvmField val domain: String? = null,
    @JvmField val priority: Int = 0,
)
