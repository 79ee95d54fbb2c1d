package app.quicknote2

import androidx.compose.runtime.MutableState

internal suspend fun NoteSessionManager.startGenerationJob(
    noteId: String,
    note: QuickNote?,
    apiKeyInput: MutableState<String>,
    model: MutableState<String>,
    phrase: MutableState<String>,
    normalization: MutableState<String>,
) {
    // startAutoOrganize always runs first; a null note counts as having a blank body.
    val shouldOpenResult = startAutoOrganize(noteId) && note?.body?.isBlank() ?: true
    if (!shouldOpenResult) {
        return
    }
    // VoiceNoteScreens is Java, so the arguments go by position.
    VoiceNoteScreens.updateSelection(this, apiKeyInput, model, phrase, normalization, ScreenRoute.Generating, apiKeyInput.value)
}

/** startGenerationJob as the suspend lambda Java launches (ClearAndStartTranscription). */
class StartGenerationJob(
    private val viewModel: NoteSessionManager,
    private val noteId: String,
    private val note: QuickNote?,
    private val apiKeyInput: MutableState<String>,
    private val model: MutableState<String>,
    private val phrase: MutableState<String>,
    private val normalization: MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.startGenerationJob(noteId, note, apiKeyInput, model, phrase, normalization)
}
