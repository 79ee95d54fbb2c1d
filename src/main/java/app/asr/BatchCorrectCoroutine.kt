package app.asr

import app.callback.ActionCallback
import app.history.dao.LayoutSession
import app.propernoun.CandidateMerger
import app.propernoun.ProperNounCandidate
import app.propernoun.ProperNounRepository
import app.propernoun.Segment as MergeSource
import app.rewrite.MinedPair

/**
 * The batch-import callback. Merges every mined (canonical, variant) pair
 * under [MergeSource.Corrected], all stamped with one `now` snapshot, then
 * logs the batch once with the item count and the last merge result.
 */
internal suspend fun batchCorrectCoroutine(layout: LayoutSession, items: ArrayList<MinedPair>) {
        // One timestamp is taken before the loop, so every merge in the batch shares it. This
        // throws ClassCastException if value (the clock) isn't an ActionCallback.
        val now = (layout.value as ActionCallback<*>).invoke() as Long
        var results: List<ProperNounCandidate> = emptyList()
        for (pair in items) {
            // Each merge overwrites results, so only the last pair's result reaches the log.
            results = (layout.items as ProperNounRepository).update(
                CandidateMerger(pair.canonical, pair.alias, MergeSource.Corrected, now) as (List<ProperNounCandidate>) -> List<ProperNounCandidate>,
            )
        }
        // This still runs for an empty list, logging a count of 0 and empty results.
        LayoutSession.logCandidatesProduced(layout, MergeSource.Corrected, items.size, results)
}

/** batchCorrectCoroutine as the suspend lambda LayoutSession launches (its last argument the completion the compiled caller passes). */
class BatchCorrectCoroutine(
    private val layout: LayoutSession,
    private val items: ArrayList<MinedPair>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = batchCorrectCoroutine(layout, items)
}
