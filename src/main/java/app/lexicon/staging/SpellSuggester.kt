/*
 * Produces English word candidates from a CompactDictionary: completions from prefix matches and
 * corrections from single-letter edits of the typed input. findSentences calls lookupCompletions
 * first and passes its result to lookupCorrections, because some completions cancel all
 * corrections. It then merges both lists into one ranked, de-duplicated list of TypingCandidate
 * values, and findAssociations routes to it unless the request is exactOnly. The counting and
 * lookup overrides only run RimeSupport checks and return zero or empty. matchInputCase recases
 * dictionary text to the typed case before any comparison or output.
 */
package app.lexicon.staging

import app.ime.CandidateKind
import app.ime.CandidateOrigin
import app.ime.CandidateSource
import app.ime.MatchKind
import app.ime.TypingCandidate
import app.ime.TypingSuggestionRequest
import app.ime.UiLanguage
import spelling.bytes.WordBytes
import spelling.hints.CompactDictionary
import spelling.hints.MistakeKind
import spelling.hints.NearbyWord
import spelling.hints.RankComparator
import spelling.hints.TieBreakComparator
import spelling.hints.Word

internal class SpellSuggester(private val dictionary: CompactDictionary) : SuggestionSource {
    /**
     * Hands this source to RimeSupport.queryCandidates and casts the result to the candidate list
     * without a check.
     */
    override fun findCandidates(request: TypingSuggestionRequest): List<TypingCandidate> =
        @Suppress("UNCHECKED_CAST") (RimeSupport.queryCandidates(this, request) as List<TypingCandidate>)

    override fun countEntries(language: UiLanguage, query: String) =
        RimeSupport.countCandidates(this, language, query)

    /**
     * Runs RimeSupport's language check for its side effect; every query it accepts reports zero
     * matches.
     */
    override fun countMatches(language: UiLanguage, query: String): Int {
        RimeSupport.checkLanguageInput(language, query)
        return 0
    }

    /**
     * Only digit validation happens here; the count is always zero.
     */
    override fun countSyllables(query: String): Int {
        RimeSupport.checkDigits(query)
        return 0
    }

    override fun findPhrases(language: UiLanguage, confirmedToken: String): List<TypingCandidate> = emptyList()

    /**
     * Ranking: the top correction goes first with tier 1. Completions (tier 0) and the remaining
     * corrections (tier 2) follow, in a stable sort that keys mixable words 1, other corrections 2
     * and other completions 0. distinctBy then keeps the first entry for each text, so the top
     * correction beats a later duplicate. Scores count down from 10000, so rank 0 scores 10000 and
     * rank 18 scores 9982.
     */
    override fun findSentences(language: UiLanguage, rawInput: String): List<TypingCandidate> {
        if (language != UiLanguage.English || rawInput.isEmpty()) return emptyList()
        val lowerQuery = rawInput.lowercase()
        val completions = lookupCompletions(rawInput)
        val corrections = lookupCorrections(rawInput, completions)
        val ranked = buildList<Triple<Word, String, Int>> {
            corrections.top?.let { add(Triple(it, "correction", 1)) }
            addAll(
                (completions.map { Triple(it, "completion", 0) } +
                    @Suppress("UNCHECKED_CAST") (corrections.trailing as List<Word>).map { Triple(it, "correction", 2) })
                    .sortedBy { (word, origin, _) -> if (word.mixable) 1 else if (origin == "correction") 2 else 0 }
            )
        }
            .distinctBy { (word, _, _) -> word.text }
            .take(MAX_ENGLISH_CANDIDATES)
            .mapIndexed { rank, (word, origin, tier) ->
                // The Java record's order: id, text, kind, source, score, match kind, penalty (the
                // tier), logical rank, prefix consumption, producer and the three pinyin keys.
                TypingCandidate(
                    "en:$origin:$lowerQuery:${word.text}",
                    word.text,
                    CandidateKind.Completion,
                    CandidateOrigin.EngineBase,
                    10_000 - rank,
                    if (tier == 0) MatchKind.Exact else MatchKind.SpellingCorrection,
                    tier,
                    null,
                    null,
                    CandidateSource.EnglishLexicon,
                    null,
                    null,
                    null,
                )
            }
        return ranked
    }

    /**
     * exactOnly requests get nothing; otherwise the query input goes through the same English path
     * as findSentences.
     */
    override fun findAssociations(request: TypingSuggestionRequest): List<TypingCandidate> =
        if (request.exactOnly) emptyList()
        else findSentences(request.language, request.queryInput)

    override fun findUniqueWords(language: UiLanguage, query: String): Set<String> {
        RimeSupport.checkTextInput(language, query)
        return emptySet()
    }

    /**
     * True when recasing this word to the query's case reproduces the query exactly, meaning the
     * input is already this dictionary word.
     */
    private fun String.matchesTypedCase(query: String): Boolean =
        matchInputCase(query) == query

    /**
     * Keeps the most frequent prefix matches, up to limit. If filtering leaves fewer than 19
     * completions while the scan filled the whole buffer, limit doubles and the scan reruns. For
     * example, 19 matches that shrink to 17 after dropping the input itself and recased duplicates
     * lead to a rerun with limit 38.
     */
    private fun lookupCompletions(rawInput: String): List<Word> {
        var limit = COMPLETION_CAPACITY
        while (true) {
            require(limit > 0) { "limit must be positive" }
            val bytes = WordBytes.encode(rawInput)
            val prefixMatches: List<Word> = if (bytes == null) {
                emptyList()
            } else {
                // Keeps the indices of the most frequent prefix matches, sorted by descending frequency.
                var index = dictionary.lowerBound(bytes)
                val best = IntArray(limit)
                var count = 0
                while (index < dictionary.wordCount && dictionary.compareWordAt(index, bytes, true) == 0) {
                    val frequency = dictionary.frequencyAt(index)
                    // The count < limit check short-circuits, so best[count - 1] is read only once
                    // the buffer is full. From then on, a match enters only if it is strictly more
                    // frequent than the weakest kept one, and ties keep the earlier index.
                    if (count < limit || frequency > dictionary.frequencyAt(best[count - 1])) {
                        val nextCount: Int
                        var slot: Int
                        if (count < limit) {
                            nextCount = count + 1
                            slot = count
                        } else {
                            nextCount = count
                            slot = limit - 1
                        }
                        // Insertion step: entries with strictly lower frequency shift down one
                        // slot. With frequencies [50,30,30] and a new 40, the 40 lands at slot 1,
                        // the last 30 drops out, and the result is [50,40,30].
                        while (slot > 0 && dictionary.frequencyAt(best[slot - 1]) < frequency) {
                            best[slot] = best[slot - 1]
                            slot--
                        }
                        best[slot] = index
                        count = nextCount
                    }
                    index++
                }
                List(count) { dictionary.wordAt(best[it]) }
            }
            val completions = prefixMatches.asSequence()
                .map { Word.withText(it, it.text.matchInputCase(rawInput)) }
                .filterNot { it.text == rawInput }
                .distinctBy { it.text }
                .take(MAX_ENGLISH_CANDIDATES)
                .toList()
            // Widen the search while filtering left too few completions and more matches may exist.
            if (completions.size == MAX_ENGLISH_CANDIDATES || prefixMatches.size < limit) return completions
            limit *= 2
        }
    }

    private fun lookupCorrections(rawInput: String, completions: List<Word>): Corrections {
        // Corrections need at least three characters, all ASCII letters.
        if (rawInput.length < 3 || rawInput.any { !(it in 'a'..'z' || it in 'A'..'Z') }) return EMPTY_RESULT

        val bytes = WordBytes.encode(rawInput)
        val matchedWords: List<Word> = if (bytes == null) {
            emptyList()
        } else {
            var index = dictionary.lowerBound(bytes)
            val indices = ArrayList<Int>(2)
            while (index < dictionary.wordCount && dictionary.compareWordAt(index, bytes, false) == 0) {
                indices.add(index)
                index++
            }
            indices.sortedWith { x, y -> dictionary.frequencyAt(y).compareTo(dictionary.frequencyAt(x)) }
                .map { dictionary.wordAt(it) }
        }
        // An input that already matches a dictionary word in its typed case gets no corrections,
        // and neither does one whose completions include a mixable word.
        if (matchedWords.any { it.text.matchesTypedCase(rawInput) }) return EMPTY_RESULT
        if (completions.any { it.mixable }) return EMPTY_RESULT

        // Mixable words equal to the input are preferred over edit-based candidates when picking
        // the top correction.
        val sameLetterWords = matchedWords.filter { it.mixable }

        val edited = WordBytes.encode(rawInput)
        val nearby: List<NearbyWord> = if (edited == null) {
            emptyList()
        } else {
            // Maps a dictionary index to a mistake kind. Edits are tried in a fixed order:
            // insertions, then deletions, replacements and swaps.
            val map = LinkedHashMap<Int, MistakeKind>()
            val alphabet = CompactDictionary.LETTERS
            // One letter inserted at every position.
            for (position in 0..edited.size) {
                for (letter in alphabet) {
                    val candidate = edited.copyOfRange(0, position) + letter + edited.copyOfRange(position, edited.size)
                    CompactDictionary.addNearbyWords(dictionary, map, candidate, MistakeKind.MissingLetter)
                }
            }
            // One letter removed.
            for (position in edited.indices) {
                val candidate = edited.copyOfRange(0, position) + edited.copyOfRange(position + 1, edited.size)
                CompactDictionary.addNearbyWords(dictionary, map, candidate, MistakeKind.ExtraLetter)
            }
            // One letter replaced.
            for (position in edited.indices) {
                for (letter in alphabet) {
                    // Replacing a letter with itself would only reproduce the input.
                    if (letter != edited[position]) {
                        val candidate = edited.copyOf()
                        candidate[position] = letter
                        CompactDictionary.addNearbyWords(dictionary, map, candidate, MistakeKind.WrongLetter)
                    }
                }
            }
            // Two neighbouring letters swapped.
            for (position in 0 until edited.size - 1) {
                // Swapping two equal letters also gives back the input, so those pairs are
                // skipped.
                if (edited[position] != edited[position + 1]) {
                    val candidate = edited.copyOf()
                    candidate[position] = edited[position + 1]
                    candidate[position + 1] = edited[position]
                    CompactDictionary.addNearbyWords(dictionary, map, candidate, MistakeKind.SwappedLetters)
                }
            }
            val order = TieBreakComparator(RankComparator(0), dictionary)
            map.entries.sortedWith { x, y -> order.compare(x, y) }
                .map { NearbyWord(dictionary.wordAt(it.key), it.value) }
        }
        val corrections = nearby.filter { it.word.mixable }
        // The top pick is the most frequent same-letter word, falling back to the most frequent
        // MissingLetter correction. maxByOrNull keeps the first on ties.
        val top = sameLetterWords.maxByOrNull { it.frequency }
            ?: corrections.filter { it.kind in MISSING_LETTER_KINDS }.maxByOrNull { it.word.frequency }?.word

        // The trailing list is filtered against the top word before recasing, then recased like
        // the top.
        return Corrections(
            top?.let { Word.withText(it, it.text.matchInputCase(rawInput)) },
            corrections
                .map { it.word }
                .filterNot { it == top }
                .map { Word.withText(it, it.text.matchInputCase(rawInput)) }
        )
    }

    companion object {
        /** A completion recased as the input was typed (DispatchLambda kind 9 calls it as matchCase). */
        @JvmStatic
        @JvmName("matchCase")
        fun String.matchInputCase(query: String): String {
            val letters = query.filter { it in 'a'..'z' || it in 'A'..'Z' }
            return if (letters.length >= 2 && letters.all(Char::isUpperCase)) uppercase()
            else if (query.first().isUpperCase() && isNotEmpty()) replaceFirstChar { it.uppercase() }
            else this
        }

        /**
         * Upper bound on English candidates per list; the completion scan starts its buffer at the
         * same size.
         */
        private const val MAX_ENGLISH_CANDIDATES = 19
        private const val COMPLETION_CAPACITY = MAX_ENGLISH_CANDIDATES

        /**
         * Shared result meaning no top correction and no trailing corrections.
         */
        @JvmField
        val EMPTY_RESULT = Corrections(null, emptyList<Word>())

        /**
         * Only these kinds can supply a fallback top correction.
         */
        @JvmField
        val MISSING_LETTER_KINDS = setOf(MistakeKind.MissingLetter)
    }
}
