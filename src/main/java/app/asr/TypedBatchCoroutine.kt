package app.asr

import app.callback.ActionCallback
import app.history.dao.LayoutSession
import app.propernoun.CandidateMerger
import app.propernoun.ProperNounCandidate
import app.propernoun.ProperNounRepository
import app.propernoun.Segment as MergeSource

/**
 * The suspendable callback for the typed path. Merges every typed
 * Proper Noun sequentially with no variant under [MergeSource.Typed],
 * every `layout.offsets.merge` carrying the same single `now` snapshot
 * from `state`, then logs the batch once.
 */
internal suspend fun typedBatchCoroutine(layout: LayoutSession, items: ArrayList<String>) {
        // One timestamp is shared by all merges. This throws ClassCastException if value (the clock) isn't an
        // ActionCallback.
        val now = (layout.value as ActionCallback<*>).invoke() as Long
        var results: List<ProperNounCandidate> = emptyList()
        for (term in items) {
            // Each merge overwrites results, so only the last term's result is logged.
            results = (layout.items as ProperNounRepository).update(
                CandidateMerger(term, null, MergeSource.Typed, now) as (List<ProperNounCandidate>) -> List<ProperNounCandidate>,
            )
        }
        // This still runs for an empty list, logging a count of 0.
        LayoutSession.logCandidatesProduced(layout, MergeSource.Typed, items.size, results)
}

/** typedBatchCoroutine as the suspend lambda LayoutSession launches (its last argument the completion the compiled caller passes). */
class TypedBatchCoroutine(
    private val layout: LayoutSession,
    private val items: ArrayList<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = typedBatchCoroutine(layout, items)
}
