/*
 * Applies an edit to a QuickNote inside a note-store transaction. A note that is being deleted,
 * has another revision or is not Ready comes back unchanged. Otherwise the old fields are kept as
 * an undo snapshot and a modified copy is returned, with acceptance reported through resultHolder.
 */
package app.quicknote2

import kotlin.jvm.internal.Ref

suspend fun QuickNote.updateNote(
    version: Long,
    resultHolder: Ref.BooleanRef,
    textPair: Pair<String, String>?,
    mode: Int,
    originalText: String,
    newTags: ArrayList<String>?,
    newTitle: String,
    newSource: FormType,
    service: NoteSessionManager
): QuickNote {
    val noteRecord = this

    if (noteRecord.deleting) {
        return noteRecord
    }
    if (noteRecord.revision != version) {
        return noteRecord
    }
    if (noteRecord.status != NoteWorkflowState.Ready) {
        return noteRecord
    }
    // Reached only after all three guards pass.
    resultHolder.element = true
    val title = noteRecord.title
    val body = noteRecord.body
    val segments = noteRecord.organizedSegmentIds
    val form = noteRecord.form
    val modeVal = mode
    val termUndoStep: QuickNoteTermUndo? = if (textPair == null) {
        null
    } else {
        val memory = service.termMemory
        memory.saveCorrection(textPair.first, textPair.second)
    }
    val titleEdited = noteRecord.titleEdited
    // The old titleEdited flag is kept only for a positive mode; mode 0 stores null.
    val keptTitleEdited: Boolean? = if (modeVal > 0) titleEdited else null
    val previous = QuickNotePrevious(title, body, segments, form, termUndoStep, modeVal, keptTitleEdited)
    // Once true, titleEdited stays true. Otherwise it turns true only when mode > 0 and
    // originalText differs from the current title, e.g. mode 1 with "A" → "B".
    val titleChanged = if (titleEdited) {
        true
    } else {
        if (modeVal <= 0 || originalText == noteRecord.title) false else true
    }
    // A null newTags keeps the existing segment ids.
    val list = if (newTags == null) noteRecord.organizedSegmentIds else newTags
    return noteRecord.copy(
        title = originalText,
        body = newTitle,
        titleEdited = titleChanged,
        previous = previous,
        organizedSegmentIds = list,
        form = newSource
    )
}
