package app.quicknote2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

/** startTranscription as the suspend lambda the preview's first action launches (DraftActionRunner kind 0). */
class StartTranscription(
    private val manager: NoteSessionManager,
    private val noteId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = startTranscription(manager, noteId)
}
