package app.keyboard.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Calls back for short or empty candidate lists, otherwise collects snapshot changes into a selection updater. */
private class FilterRunner(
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
            // A non-empty list shorter than minSize calls back at once while everything is
            // collapsed and closed. For example, minSize 3 with 2 items calls back.
            items.size in 1 until minSize &&
                !state.expanded &&
                !state.panelOpen &&
                !state.menuOpen -> callback()

            // An empty list, an open panel or an open menu never collects. An empty list calls
            // back only in single-character composition with a non-empty selection and everything
            // closed.
            items.isEmpty() || state.panelOpen || state.menuOpen -> {
                if (
                    items.isEmpty() &&
                    state.compositionState == CompositionState.SingleCharacter &&
                    !state.panelOpen &&
                    !state.menuOpen &&
                    !state.expanded &&
                    !state.selection.isEmpty()
                ) {
                    callback()
                }
            }

            else -> snapshotFlow(DispatchAction(fetcher, 7, inputs))
                .distinctUntilChanged()
                .collect(
                    CandidateSelectionUpdater(
                        listener = listener,
                        candidates = items,
                        state = state,
                        candidatePool = count,
                        transform = transform,
                        callback = callback,
                    ),
                )
        }
    }
}
