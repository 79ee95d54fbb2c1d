package app.quicknote2

import kotlinx.coroutines.CancellationException

internal suspend fun NoteSessionManager.rewriteNoteJob(
    noteName: String,
    session: CandidateRequest,
    keepSegments: Boolean,
    options: FormType,
) {
    // Clears only while this request still owns pendingEdit, so a newer request's slot is never
    // wiped.
    fun clearPendingEdit() {
        if (pendingEdit === session) {
            pendingEdit = null
        }
    }

    pruneSegments(noteName)
    try {
        val note = noteStore.findNote(noteName) ?: run {
            clearPendingEdit()
            return
        }
        val originalBody = note.body
        if (note.deleting || note.status != NoteWorkflowState.Ready || originalBody.isBlank()) {
            clearPendingEdit()
            return
        }
        // A newer request took over; return without clearing so its slot stays intact.
        if (pendingEdit !== session) {
            return
        }
        if (!keepSegments && TextMetrics.exceedsCharLimit(originalBody)) {
            clearPendingEdit()
            return
        }
        val segments = if (keepSegments) {
            note.segments.map { it as QuickNoteSegment }.filter { !it.transcript.isBlank() }
        } else {
            emptyList()
        }
        if (keepSegments && segments.isEmpty()) {
            clearPendingEdit()
            return
        }
        // Keeping segments rewrites from transcripts alone, so the note body is not sent.
        val editableBody = if (keepSegments) "" else originalBody
        val transcript = segments.map { it.transcript }
        val service = getActiveService(note) ?: run {
            clearPendingEdit()
            return
        }
        val validIndices = selectValidIndices(segments)
        val draft = backend.sanitizeTranscript(
            service,
            editableBody,
            transcript,
            options,
            validIndices,
        )
        // Thrown so the catch below shows the failure message and the note stays unchanged.
        if (!TextMetrics.isCoverageEnough(editableBody, draft.body, transcript)) {
            throw IllegalStateException("Rewrite too short")
        }
        // Ownership is checked again after each suspending call, since a newer request may have
        // started meanwhile.
        if (pendingEdit !== session) {
            return
        }
        val current = noteStore.findNote(noteName)
        if (pendingEdit !== session) {
            return
        }
        if (current == null || current.deleting) {
            onDraftChanged(noteName)
        } else if (current.revision != note.revision) {
            onDraftChanged(noteName)
        } else {
            // A title the user edited wins; otherwise the rewritten title, falling back to the current one.
            val nextDraft = if (current.titleEdited) {
                QuickNoteDraft.copy(draft, current.title, null, 4)
            } else {
                QuickNoteDraft.copy(draft, draft.title ?: current.title, null, 4)
            }
            // Candidate is Java: by position (note, base revision, draft, form, the segments used).
            eventBus.value = Candidate(
                noteName,
                current.revision,
                nextDraft,
                options,
                if (keepSegments) ArrayList(segments.map { it.id }) else null,
            )
        }
        clearPendingEdit()
    } catch (cancelled: CancellationException) {
        clearPendingEdit()
        throw cancelled
    } catch (exception: Exception) {
        // Only the request still owning the edit reports failure.
        if (pendingEdit === session) {
            showMessage("重新整理没有完成，文稿未改动")
        }
        clearPendingEdit()
    } finally {
        clearPendingEdit()
    }
}

/** rewriteNoteJob as the suspend lambda StartNoteRequest launches (the note's rewrite into another form). */
class RewriteNoteJob(
    private val manager: NoteSessionManager,
    private val noteName: String,
    private val session: CandidateRequest,
    private val keepSegments: Boolean,
    private val options: FormType,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = manager.rewriteNoteJob(noteName, session, keepSegments, options)
}

/**
 * The rewrite preview's use (DraftActionRunner kind 0): the note's candidate becomes the note
 * (updateNote, the previous version kept to undo) unless the note changed since the rewrite read
 * it or a note is being recorded; once applied the preview is gone.
 */
internal suspend fun NoteSessionManager.applyCandidate(noteId: String) {
    val candidate = eventBus.value?.takeIf { it.noteId == noteId } ?: return
    if (uiState.value.noteId != null) {
        showMessage("请先完成当前速记")
        return
    }
    val applied = kotlin.jvm.internal.Ref.BooleanRef()
    val draft = candidate.draft
    @Suppress("UNCHECKED_CAST")
    val note = noteStore.transactNote(noteId) {
        it.updateNote(candidate.revision, applied, null, 0, draft.title ?: it.title, candidate.consumedSegmentIds as ArrayList<String>?, draft.body, candidate.form, this)
    }
    // As createNote: a refused update counts as a draft change.
    if (applied.element && note != null) {
        clearPendingNote(noteId)
    } else {
        onDraftChanged(noteId)
    }
}

/** applyCandidate as the suspend lambda the preview's use launches (DraftActionRunner's StartTranscription). */
class StartTranscription(
    private val manager: NoteSessionManager,
    private val noteId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = manager.applyCandidate(noteId)
}
