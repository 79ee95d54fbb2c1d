package app.quicknote2

import com.prirofen.android.quicknote.QuickNoteService
import com.prirofen.android.quicknote.QuickNoteWakeHold
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun QuickNoteService.runWakeLockHold() {
    combine(
        controller.uiStateFlow,
        controller.pendingNoteIdsFlow,
    ) { uiState, pendingNoteIds ->
        QuickNoteWakeHold(uiState.indicatorDuration != null, pendingNoteIds.isNotEmpty())
    }.distinctUntilChanged().collectLatest { wakeHold ->
        holdWakeLock(wakeHold)
    }
}
