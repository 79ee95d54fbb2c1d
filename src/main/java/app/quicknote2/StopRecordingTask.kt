package app.quicknote2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

/**
 * QuickNoteService's release job (onDestroy): after the organise and transcription jobs it waits
 * for, the capture of note [key] stops and the note is kept Interrupted, its empty segments done.
 */
class StopRecordingTask(
    private val waiterA: Job?,
    private val waiterB: Job?,
    private val key: String?,
    private val session: Capture?,
    private val controller: NoteSessionManager,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        controller.run {
            // Both waiters finish first; a null key then ends the task without touching any state.
            waiterA?.join()
            waiterB?.join()
            key ?: return@run
            session?.let { active ->
                while (!active.registered.isCompleted && active.capture?.isCompleted == false) {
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
            noteStore.modifyNote(key, StateReducer(18))
            // DispatchLambda kind 22 (out with the keyboard's loop): a segment that never finished,
            // has a blank transcript and an existing empty file is Complete, with nothing left to transcribe.
            noteStore.modifyNote(key) { note ->
                note.copy(segments = note.segments.map { segment ->
                    segment as QuickNoteSegment
                    val file = noteStore.segmentFile(key, segment.id)
                    if (segment.status != RecordingState.Complete && segment.transcript.isBlank() && file.isFile && file.length() == 0L) {
                        QuickNoteSegment.copy(segment, null, null, 0L, RecordingState.Complete, 0, null, null, null, null, false, false, false, 8175)
                    } else segment
                })
            }
            if (controller.uiState.value.noteId == key) {
                val stopped = QuickNoteRecordingState(null, false, false, false, 0L, "", "录音已中断", null)
                controller.uiState.value = stopped
            }
        }
    }
}
