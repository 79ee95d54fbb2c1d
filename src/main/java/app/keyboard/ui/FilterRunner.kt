package app.keyboard.ui

import B.F_2 as Fetcher  // the candidate grid's LazyGridState
import androidx.compose.runtime.snapshotFlow
import app.asr.DispatchAction
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Calls back for short or empty candidate lists, otherwise collects snapshot changes into a selection updater.
 * CandidateLayout's page effect (CandidatePageEffect) runs it.
 */
internal class FilterRunner(
    private val items: List<Any>,
    private val minSize: Int,
    private val state: KeyboardUiState,
    private val callback: () -> Unit,
    private val fetcher: Fetcher,
    private val inputs: CandidateExplorerGridWindow,
    private val listener: RailStateHolder,
    private val count: Int,
    private val transform: (Any) -> Any,
) {
    suspend operator fun invoke() {
        // Otherwise collection suspends until cancelled, and only changed snapshot values reach
        // the updater.
        when {
            // A non-empty list shorter than minSize calls back (asks for the next page) at once while
            // no page is loading, the last page is not reached and no load failed. For example,
            // minSize 3 with 2 items calls back.
            items.size in 1 until minSize &&
                !state.candidatePageLoading &&
                !state.isLastCandidatePage &&
                !state.candidatePageLoadFailed -> callback()

            // An empty list, the last page or a failed load never collects. An empty list calls back
            // only under the single-character filter while other candidates exist and no page is
            // loading, the last page is not reached and no load failed.
            items.isEmpty() || state.isLastCandidatePage || state.candidatePageLoadFailed -> {
                if (
                    items.isEmpty() &&
                    state.candidateExplorerFilter == CompositionState.SingleCharacter &&
                    !state.isLastCandidatePage &&
                    !state.candidatePageLoadFailed &&
                    !state.candidatePageLoading &&
                    !state.candidates.isEmpty()
                ) {
                    callback()
                }
            }

            else -> snapshotFlow(DispatchAction(fetcher, 7, inputs))
                .distinctUntilChanged()
                .collect(
                    // listener, candidates, state, candidatePool, transform, callback
                    CandidateSelectionUpdater(listener, items, state, count, transform, callback),
                )
        }
    }
}
