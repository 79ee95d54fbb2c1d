package app.quicknote2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads a stored note, transforms it on the main thread and saves the result
suspend fun LoadDraftJob(
    store: QuickNoteStore,
    draftId: String,
    state: CompletionFlag,
    callback: ActionCallback,
    transform: (QuickNote) -> QuickNote?
): QuickNote? {
    // Returns null when the note is missing or cannot be decoded; only the decoded note is used.
    val loaded = store.database.findNote(draftId)?.let { store.decodeEntry(it) }?.second ?: return null
    // A null result from the main-thread step skips saving entirely.
    val transformed = withContext(Dispatchers.Main.immediate) { LoadIfEnabled(store, state, callback, transform, loaded) } ?: return null
    return store.saveIfChanged(loaded, transformed)
}
