/*
 * Prunes a note's segments, runs updateNote inside a note-store transaction, then either clears
 * the pending note (tagging it when mode is 0) or reports a draft change.
 */
package app.quicknote2

import kotlin.jvm.internal.Ref

suspend fun createNote(
    service: NoteSessionManager,
    id: String,
    mode: Int,
    extra: String,
    version: Long,
    textPair: Pair<String, String>?,
    prompt: String,
    tags: ArrayList<String>?,
    title: String,
    source: FormType
): Boolean {
    service.pruneSegments(id)
    // updateNote sets this flag only when every guard passes, so it tells an accepted edit from a
    // note returned unchanged.
    val holder = Ref.BooleanRef()
    val note = service.noteStore.transactNote(id) {
        it.updateNote(version, holder, textPair, mode, prompt, tags, title, source, service)
    }
    if (holder.element && note != null) {
        service.clearPendingNote(id)
        if (mode == 0) {
            service.setNoteTag(id, note.body, extra)
        }
    } else {
        service.onDraftChanged(id)
    }
    // True only when the edit was accepted and the transaction returned a note.
    return holder.element && note != null
}
