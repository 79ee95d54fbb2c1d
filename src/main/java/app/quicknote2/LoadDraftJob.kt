package app.quicknote2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Loads a stored note, transforms it on the main thread and saves the result
suspend fun LoadDraftJob(
    store: QuickNoteStore,
    draftId: String,
    state: Ref.BooleanRef,
    callback: () -> Boolean,
    transform: (QuickNote) -> QuickNote?
): QuickNote? {
    // Returns null when the note is missing or cannot be decoded; only the decoded note is used.
    val loaded = store.database.getQuickNoteById(draftId)?.let { store.decodeEntry(it) }?.first ?: return null
    // A null result from the main-thread step skips saving entirely.
    val transformed = withContext(Dispatchers.Main.immediate) { loadIfEnabled(store, state, callback, transform, loaded) } ?: return null
    return store.saveIfChanged(loaded, transformed)
}
