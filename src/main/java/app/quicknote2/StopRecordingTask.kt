package app.quicknote2

import app.asr.DispatchLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

internal class StopRecordingTask(
    private val waiterA: Job?,
    private val waiterB: Job?,
    private val key: String?,
    private val session: Capture?,
    private val controller: NoteSessionManager
) {
    suspend fun run() {
        controller.run {
            // Both waiters finish first; a null key then ends the task without touching any state.
            waiterA?.join()
            waiterB?.join()
            key ?: return@run
            session?.let { active ->
                while (!active.registered.isCompleted && !active.worker.isCompleted) {
                    delay(1L)
                }
                active.engine?.cancel()
                active.capture?.join()
                active.network?.cancelAndJoin()
            }
            // Clear only if no newer session has replaced this one.
            if (currentJob === session) {
                currentJob = null
            }
            noteStore.modifyNote(key, StoreUpdate(18))
            noteStore.modifyNote(key, DispatchLambda(controller, 22, key))
            if (controller.uiStateFlow.value.noteId == key) {
                val stopped = QuickNoteRecordingState(
                    message = "录音已中断",
                    recording = false
                )
                controller.uiState.value = stopped
            }
        }
    }
}
