package app.asr

import app.callback.ActionCallback
import app.history.dao.LayoutSession
import app.propernoun.CandidateMerger
import app.propernoun.Segment as MergeSource
import app.rewrite.MinedPair

/**
 * The batch-import callback. Merges every mined (canonical, variant) pair
 * under [MergeSource.Corrected], all stamped with one `now` snapshot, then
 * logs the batch once with the item count and the last merge result.
 */
internal suspend fun batchCorrectCoroutine(layout: LayoutSession, items: ArrayList<MinedPair>) {
        // One timestamp is taken before the loop, so every merge in the batch shares it. This
        // throws ClassCastException if state isn't an ActionCallback.
        val now = (layout.state as ActionCallback<*>).invoke()
        var results: List<MergeResult> = emptyList()
        for (pair in items) {
            // Each merge overwrites results, so only the last pair's result reaches the log.
            results = layout.offsets.merge(
                CandidateMerger(pair.canonical, pair.alias, MergeSource.Corrected, now),
            )
        }
        // This still runs for an empty list, logging a count of 0 and empty results.
        LayoutSession.logCandidateEvent(
            layout = layout,
            source = MergeSource.Corrected,
            committedCount = items.size,
            mergeResults = results,
        )
}
