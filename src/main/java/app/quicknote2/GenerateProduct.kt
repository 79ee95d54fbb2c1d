/*
 * Starts auto-organising a note, then moves the note page's selection to a product tab. The class
 * packages this as a suspend lambda whose invoke forwards the stored page state to
 * generateProduct.
 */
package app.quicknote2

import androidx.compose.runtime.MutableState

private suspend fun generateProduct(
    viewModel: NoteSessionManager,
    note: QuickNote,
    titleInput: MutableState<String>,
    bodyInput: MutableState<String>,
    tagsJson: MutableState<String>,
    organizeText: MutableState<String>
) {
    // When startAutoOrganize returns false, the selection is left untouched.
    if (!viewModel.startAutoOrganize(note.id)) return
    // A blank body, for example only whitespace, picks the Generating tab; any other body picks
    // Product.
    val productTab = if (note.body.isBlank()) ScreenRoute.Generating else ScreenRoute.Product
    // VoiceNoteScreens.updateSelection is Java, so the arguments go by position.
    VoiceNoteScreens.updateSelection(viewModel, titleInput, bodyInput, tagsJson, organizeText, productTab, titleInput.value)
}

/** generateProduct as the suspend lambda the note page's organise action launches (NoteActionTask). */
class GenerateProduct(
    private val viewModel: NoteSessionManager,
    private val note: QuickNote,
    private val titleInput: MutableState<String>,
    private val bodyInput: MutableState<String>,
    private val tagsJson: MutableState<String>,
    private val organizeText: MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        generateProduct(viewModel, note, titleInput, bodyInput, tagsJson, organizeText)
}
