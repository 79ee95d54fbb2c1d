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
    // Nothing changes in the editor unless auto-organize actually started.
    if (!viewModel.startAutoOrganize(note.id)) return
    // A blank body opens the Generating tab; otherwise the Product tab.
    val productTab = if (note.body.isBlank()) ScreenRoute.Generating else ScreenRoute.Product
    resetEditorSelection(
        viewModel = viewModel,
        titleInput = titleInput,
        bodyInput = bodyInput,
        tagsJson = tagsJson,
        organizeText = organizeText,
        selectedTab = productTab,
        editingRecordId = titleInput.value
    )
}
