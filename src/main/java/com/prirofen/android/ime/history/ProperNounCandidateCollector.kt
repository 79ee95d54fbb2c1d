package com.prirofen.android.ime.history

import app.propernoun.ProperNounCandidate
import app.propernoun.ProperNounRepository
import app.propernoun.TermStatus
import com.prirofen.android.ime.data.CollectionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collects the Latin words the user commits as proper-noun candidates: a word seen again counts
 * up and is seen later, a new word is added as pending. buffer holds a word still being typed.
 */
class ProperNounCandidateCollector(
    private val scope: CoroutineScope,
    private val repository: ProperNounRepository,
    private val contextProvider: () -> CollectionContext?,
    private val clock: () -> Long,
) {
    val buffer = StringBuilder()

    fun currentContext(): CollectionContext? = contextProvider()

    fun submit(words: List<String>, context: CollectionContext) {
        val now = clock()
        scope.launch {
            repository.update { current ->
                val merged = ArrayList(current)
                for (word in words) {
                    val i = merged.indexOfFirst { it.term == word }
                    if (i >= 0) {
                        val c = merged[i]
                        merged[i] = ProperNounCandidate(c.term, c.alias, c.source, c.count + 1, c.firstSeenAt, now, c.status)
                    } else {
                        merged.add(ProperNounCandidate(word, null, context.source, 1, now, now, TermStatus.Pending))
                    }
                }
                merged
            }
        }
    }
}
