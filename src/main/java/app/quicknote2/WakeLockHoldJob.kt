package app.quicknote2

import com.prirofen.android.quicknote.QuickNoteService
import com.prirofen.android.quicknote.QuickNoteWakeHold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun QuickNoteService.runWakeLockHold() {
    combine(
        controller.uiStateFlow,
        controller.pendingNoteIdsFlow,
    ) { uiState, pendingNoteIds ->
        QuickNoteWakeHold((uiState as QuickNoteRecordingState).noteId != null, (pendingNoteIds as Set<*>).isNotEmpty())
    }.distinctUntilChanged().collectLatest { wakeHold ->
        holdWakeLock(wakeHold)
    }
}

/** The CPU stays awake (a partial wake lock) while a note is recorded or waits: AcquireWakeLock, bound to the service. */
private fun QuickNoteService.holdWakeLock(hold: QuickNoteWakeHold) {
    AcquireWakeLock(2, 0, QuickNoteService::class.java, this, "holdWakeLock", "holdWakeLock(Lapp/quicknote2/ServiceState;)V")
        .invoke(hold, null)
}

/** runWakeLockHold as the suspend lambda QuickNoteService launches. */
class WakeLockHoldJob(
    private val service: QuickNoteService,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.runWakeLockHold()
}
