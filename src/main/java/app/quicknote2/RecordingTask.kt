/*
 * Gates a new recording on a series of checks and, if all pass, marks the target note as preparing
 * and starts recording it. Every refusal shows a message and calls stopServiceIfIdle before
 * returning.
 */
package app.quicknote2

import app.audio.RecordingManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** The service's START job (a suspend lambda, with the completion argument its compiled caller passes). */
internal class RecordingTask(
    private val manager: NoteSessionManager,
    private val intentNoteId: String?,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; all work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        intentNoteId?.let { token -> manager.pruneSegments(token) }
        // organizeJob may be null; both joins complete before any check reads state.
        manager.organizeJob?.join()
        manager.autoSaveJob.join()
        try {
            if (!manager.shouldTranscribe()) {
                manager.stopServiceIfIdle()
                return
            }
            val modelStatus = manager.checkModelStatus()
            if (modelStatus != ReadinessState.Ready) {
                manager.showMessage(modelStatus.message)
                manager.stopServiceIfIdle()
                return
            }
            // This local shadows the property, so later lines reach the session manager through
            // this.manager; a non-null instance means a dictation is already active.
            val manager = synchronized(RecordingManager.lock) { RecordingManager.instance }
            if (manager != null) {
                this.manager.showMessage("请先完成当前听写")
                this.manager.stopServiceIfIdle()
                return
            }
            val targetNote = if (this.intentNoteId != null) {
                this.manager.noteStore.findNote(this.intentNoteId)
            } else {
                // If the default form is not a FormType, the cast throws and the generic catch
                // below reports the failure.
                this.manager.noteStore.createNote(this.manager.cachePolicy.defaultForm.value as FormType)
            }
            if (targetNote == null) {
                this.manager.showMessage("文稿已删除")
                this.manager.stopServiceIfIdle()
                return
            }
            // Busy if the status says so or its organizeJobs entry is still active; a missing
            // entry counts as not busy.
            val organizing = targetNote.status == NoteWorkflowState.Organizing ||
                this.manager.organizeJobs[targetNote.id]?.isActive == true
            if (organizing) {
                this.manager.showMessage("文稿正在整理，请稍后续记")
                this.manager.stopServiceIfIdle()
                return
            }
            // Preparing: the note is set, nothing recorded yet (closing is the finish's mark, which
            // no frame clears, so a recording would show as finishing).
            this.manager.uiState.value = QuickNoteRecordingState(noteId = targetNote.id)
            this.manager.prepareRecording(targetNote.id)
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            manager.uiState.value = QuickNoteRecordingState(
                message = "暂时无法开始录音"
            )
            manager.stopServiceIfIdle()
        }
    }
}
