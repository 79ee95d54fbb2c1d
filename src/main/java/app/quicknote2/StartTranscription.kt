package app.quicknote2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

private suspend fun startTranscription(viewModel: NoteSessionManager, recordId: String) {
    // Only a pending failure for this same record can be retried; otherwise nothing happens.
    val draft = viewModel.pendingFailureStateFlow.value
        ?.takeIf { it.noteId == recordId }
        ?: return
    if (viewModel.uiState.value.noteId != null) {
        viewModel.showMessage("请先完成当前速记")
        return
    }
    val request = draft.request
    // Throws if the stored request has no system prompt.
    val systemPrompt = requireNotNull(request.systemPrompt)
    // The launch runs on the main dispatcher, without redispatch when already there.
    withContext(Dispatchers.Main.immediate) {
        // Restarts at attempt zero, at or above the failed draft's revision.
        viewModel.launchProviderPipeline(
            noteId = recordId,
            attempt = 0,
            engineOverride = request.engine,
            minimumRevision = draft.revision,
            remoteUserPrompt = null,
            remoteSystemPrompt = systemPrompt,
            requiredRecordingSessionIds = draft.requiredRecordingSessionIds,
            remoteTemperature = request.temperature,
            sourceNotice = draft.sourceNotice,
            remoteThinkingBudget = null
        )
    }
}

/**
 * The rewrite previewed is used ("先预览，使用后可撤销一次", the rewrite sheet says): the note takes its title, body,
 * form and transcripts at the revision the rewrite read, its version before kept to undo once, as createNote
 * (CreateNoteCoroutine.kt, out: its setNoteTag is nowhere) applies a mode-0 update; the preview is then dropped, and a
 * note changed meanwhile keeps it as a draft change.
 */
private suspend fun useCandidate(manager: NoteSessionManager, candidate: Candidate) {
    manager.pruneSegments(candidate.noteId)
    val applied = Ref.BooleanRef()
    @Suppress("UNCHECKED_CAST")
    val note = manager.noteStore.transactNote(candidate.noteId) {
        it.updateNote(candidate.revision, applied, null, 0, candidate.draft.title ?: it.title,
            candidate.consumedSegmentIds as ArrayList<String>?, candidate.draft.body, candidate.form, manager)
    }
    if (applied.element && note != null) manager.clearPendingNote(candidate.noteId) else manager.onDraftChanged(candidate.noteId)
}

/**
 * The suspend lambda the preview's first action launches (DraftActionRunner kind 0): the note's rewrite waiting for
 * preview is used; with none waiting, its failed rewrite is retried (startTranscription).
 */
class StartTranscription(
    private val manager: NoteSessionManager,
    private val noteId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val candidate = manager.eventBus.value?.takeIf { it.noteId == noteId }
        if (candidate != null) useCandidate(manager, candidate) else startTranscription(manager, noteId)
    }
}
