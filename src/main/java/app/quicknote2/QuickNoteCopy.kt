package app.quicknote2

import app.asr2.ProviderErrorKind

/**
 * The Kotlin files copy the note record with named arguments, as a data class's copy; QuickNote is
 * the Java record, so its copy stands here with every field defaulting to the note's own value.
 */
fun QuickNote.copy(
    id: String = this.id,
    title: String = this.title,
    createdAt: Long = this.createdAt,
    updatedAt: Long = this.updatedAt,
    durationMs: Long = this.durationMs,
    body: String = this.body,
    titleEdited: Boolean = this.titleEdited,
    previous: QuickNotePrevious? = this.previous,
    segments: List<*> = this.segments,
    organizedSegmentIds: List<*> = this.organizedSegmentIds,
    status: NoteWorkflowState = this.status,
    revision: Long = this.revision,
    lastFailure: ProviderErrorKind? = this.lastFailure,
    form: FormType = this.form,
    unseen: Boolean = this.unseen,
    deleting: Boolean = this.deleting,
    layout: QuickNoteLayout? = this.layout,
    layoutTried: Boolean = this.layoutTried,
    layoutStale: Boolean = this.layoutStale,
): QuickNote = QuickNote(
    id, title, createdAt, updatedAt, durationMs, body, titleEdited, previous, segments, organizedSegmentIds,
    status, revision, lastFailure, form, unseen, deleting, layout, layoutTried, layoutStale,
)
