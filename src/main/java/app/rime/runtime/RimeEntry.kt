package app.rime.runtime

/**
 * One row of the quick_notes table: the note's id, when it last changed (the updatedAt column) and
 * its payload text. QuickNoteStore names it NoteRow.
 */
data class RimeEntry(
    @JvmField val id: String,
    @JvmField val timestamp: Long,
    @JvmField val payload: String,
)

typealias NoteRow = RimeEntry
