package app.quicknote2

import app.asr2.NOTE_DOCUMENT_PROMPT
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal suspend fun NoteSessionManager.rewriteNoteJob(
    noteName: String,
    session: CandidateRequest,
    keepSegments: Boolean,
    options: FormType,
    systemPrompt: String = NOTE_DOCUMENT_PROMPT,
) {
    // What is asked of the service, kept as the note's pending failure should the rewrite fail.
    var request: PendingFailure? = null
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
        request = PendingFailure(noteName, note.revision, ProviderRequest(options, systemPrompt, null), if (keepSegments) segments.map { it.id } else null, null)
        val draft = backend.sanitizeTranscript(
            service,
            editableBody,
            transcript,
            options,
            validIndices,
            systemPrompt,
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
            request?.let { pendingFailureStateFlow.value = it }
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

/** What a rewrite asked of the organising service: the form, the system message, the temperature (null: the service's own). */
class ProviderRequest(val engine: FormType, val systemPrompt: String?, val temperature: Double?)

/**
 * A rewrite that failed, waiting to be retried (startTranscription): its note, the revision it
 * read, its request, the segments it was made from (null: from the note's body) and its source
 * notice.
 */
class PendingFailure(
    val noteId: String,
    val revision: Long,
    val request: ProviderRequest,
    val requiredRecordingSessionIds: List<String>?,
    val sourceNotice: String?,
)

/**
 * A failed rewrite runs again (startTranscription's retry): unless a rewrite of the note runs,
 * the note's pending failure is consumed and its rewrite restarts with the failed request's form,
 * system message and segments, on a note still at [minimumRevision] or later that holds them
 * all. The organising service builds the user message and keeps its own temperature and
 * thinking; the rewrite makes one attempt, and its draft brings its own notice.
 */
@Suppress("UNUSED_PARAMETER")
fun NoteSessionManager.launchProviderPipeline(
    noteId: String,
    attempt: Int,
    engineOverride: FormType,
    minimumRevision: Long,
    remoteUserPrompt: String?,
    remoteSystemPrompt: String,
    requiredRecordingSessionIds: List<String>?,
    remoteTemperature: Double?,
    sourceNotice: String?,
    remoteThinkingBudget: Int?,
) {
    if (organizeJobs[noteId]?.isActive == true) return
    pendingFailureStateFlow.value?.takeIf { it.noteId == noteId }?.let { pendingFailureStateFlow.compareAndSet(it, null) }
    val session = CandidateRequest(noteId)
    clearPendingNote(noteId)
    pendingEdit = session
    organizeJobs[noteId] = scope.launch {
        val note = noteStore.findNote(noteId)
        val segmentIds = note?.segments?.map { (it as QuickNoteSegment).id }.orEmpty()
        if (note == null || note.revision < minimumRevision || !segmentIds.containsAll(requiredRecordingSessionIds.orEmpty())) {
            onDraftChanged(noteId)
            return@launch
        }
        rewriteNoteJob(noteId, session, requiredRecordingSessionIds != null, engineOverride, remoteSystemPrompt)
    }
}
