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

/**
 * QuickNoteRecordingState under the named arguments the Kotlin jobs build it with: idle, no note, no
 * message (the message comes second so that this is not the Java constructor's signature).
 */
fun QuickNoteRecordingState(
    noteId: String? = null,
    message: String? = null,
    recording: Boolean = false,
    paused: Boolean = false,
    closing: Boolean = false,
    elapsedMs: Long = 0L,
    preview: String = "",
    pauseReason: PauseReason? = null,
) = QuickNoteRecordingState(noteId, recording, paused, closing, elapsedMs, preview, message, pauseReason)

/** The recording state's copy with named arguments, every field defaulting to the state's own. */
fun QuickNoteRecordingState.copy(
    noteId: String? = this.noteId,
    recording: Boolean = this.recording,
    paused: Boolean = this.paused,
    closing: Boolean = this.closing,
    elapsedMs: Long = this.elapsedMs,
    preview: String = this.preview,
    message: String? = this.message,
    pauseReason: PauseReason? = this.pauseReason,
) = QuickNoteRecordingState(noteId, recording, paused, closing, elapsedMs, preview, message, pauseReason)
