package app.util

import app.quicknote2.FormType
import app.quicknote2.NoteEntry
import app.quicknote2.NoteWorkflowState
import app.quicknote2.QuickNote
import app.quicknote2.QuickNoteStore
import app.rime.runtime.RimeEntry
import java.util.UUID

/** A quick-note row fits the store when payload and id bytes plus 8 for the timestamp stay within 1 MiB. */
fun RimeEntry.isWithinSizeLimit(): Boolean =
    payload.toByteArray(Charsets.UTF_8).size.toLong() + id.toByteArray(Charsets.UTF_8).size + 8 <= 1_048_576L

/**
 * An imported entry as a stored row (AppUtilsKt.serializeRecord): a fresh random id, the note as
 * Ready whatever the entry held, encoded with the store's JSON.
 */
fun serializeRecord(noteEntry: NoteEntry): RimeEntry {
    val id = UUID.randomUUID().toString()
    val form: FormType = noteEntry.form
    val note = QuickNote(id, noteEntry.title, noteEntry.createdAt, noteEntry.updatedAt, noteEntry.durationMs, noteEntry.body, true, null, NoteWorkflowState.Ready, form, 514944)
    return RimeEntry(id, noteEntry.updatedAt, QuickNoteStore.json.encodeToString(QuickNoteStore.noteSerializer, note))
}
