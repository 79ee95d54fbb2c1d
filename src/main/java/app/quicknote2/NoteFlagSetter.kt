package app.quicknote2

/**
 * Sets one flag of a stored note (QuickNoteStore.modifyStoredNote): kind 1 is its deletion mark,
 * set by a delete (ResumeSaveJob) and cleared by its undo (EventSink); other kinds change nothing.
 */
class NoteFlagSetter(private val kind: Int, private val value: Boolean) : (QuickNote) -> QuickNote? {
    override fun invoke(note: QuickNote): QuickNote? = when (kind) {
        1 -> note.copy(deleting = value)
        else -> null
    }
}
