/*
 * Suspends until the combined notes, focused-note and lookup flows yield a matching value, then
 * drops focus from this note.
 */
package app.quicknote2

import app.flow.CombinedFlow
import app.flow.awaitFirstMatch

suspend fun clearStateCoroutine(service: NoteSessionManager, note: QuickNote, update: QuickNoteLayout, noteId: String) {
    val lookup = NoteLookupLambda(note, update, noteId, null)
    val combined = CombinedFlow(service.notesFlow, service.focusedNote, lookup)
    awaitFirstMatch(combined, BooleanSuspendLambda3(2, null))
    val focused = service.focusedNote
    // Focus is cleared only if it still points at this note, so another note focused meanwhile
    // stays focused.
    if (focused.value == note) {
        focused.value = null
    }
}
