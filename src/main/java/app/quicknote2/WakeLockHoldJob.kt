package app.quicknote2

import android.os.PowerManager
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

/** The CPU stays awake (a partial wake lock) while a note is recorded or waits; released when neither. */
private fun QuickNoteService.holdWakeLock(hold: QuickNoteWakeHold) {
    if (hold.recording || hold.pending) {
        val lock = wakeLock ?: getSystemService(PowerManager::class.java)!!
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "vime:quicknote").also { wakeLock = it }
        if (!lock.isHeld) lock.acquire()
    } else {
        wakeLock?.takeIf { it.isHeld }?.release()
    }
}

/** runWakeLockHold as the suspend lambda QuickNoteService launches. */
class WakeLockHoldJob(
    private val service: QuickNoteService,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.runWakeLockHold()
}
