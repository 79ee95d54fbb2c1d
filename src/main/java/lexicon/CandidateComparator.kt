package lexicon

import kotlinx.serialization.Serializable

/** The built-in lexicon asset (`lexicon/builtin-terms.json`) as decoded by [BuiltinLexicon]: its list of term entries. */
@Serializable
class CandidateComparator(@JvmField val entries: List<TermEntry> = emptyList())
