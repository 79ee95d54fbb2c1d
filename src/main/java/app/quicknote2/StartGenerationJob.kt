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
