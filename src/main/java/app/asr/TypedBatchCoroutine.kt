package app.asr

import app.callback.ActionCallback
import app.history.dao.LayoutSession
import app.propernoun.CandidateMerger
import app.propernoun.Segment as MergeSource

/**
 * The suspendable callback for the typed path. Merges every typed
 * Proper Noun sequentially with no variant under [MergeSource.Typed],
 * every `layout.offsets.merge` carrying the same single `now` snapshot
 * from `state`, then logs the batch once.
 */
internal suspend fun typedBatchCoroutine(layout: LayoutSession, items: ArrayList<String>) {
        // One timestamp is shared by all merges. This throws ClassCastException if state isn't an
        // ActionCallback.
        val now = (layout.state as ActionCallback<*>).invoke()
        var results: List<MergeResult> = emptyList()
        for (term in items) {
            // Each merge overwrites results, so only the last term's result is logged.
            results = layout.offsets.merge(
                CandidateMerger(term, null, MergeSource.Typed, now),
            )
        }
        // This still runs for an empty list, logging a count of 0.
        LayoutSession.logCandidateEvent(
            layout = layout,
            source = MergeSource.Typed,
            committedCount = items.size,
            mergeResults = results,
        )
}
