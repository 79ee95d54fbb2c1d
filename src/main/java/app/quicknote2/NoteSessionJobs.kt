package app.quicknote2

import app.asr2.ProviderErrorKind
import app.audio.audioFrames
import app.settings.AppSettings
import app.voiceinput.QuickNoteUiKt
import java.io.FileOutputStream
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The session's recording and transcription steps: NoteSessionManager is Java, so its suspend
 * members the Kotlin jobs call stand here as its extensions.
 */

/** Quick notes are switched on in the app's settings. */
suspend fun NoteSessionManager.shouldTranscribe(): Boolean =
    (settingsRepository.loadState() as AppSettings).quickNoteEnabled

/** Whether a note can be recorded and organised now: recognition first, then the organising service. */
suspend fun NoteSessionManager.checkModelStatus(): ReadinessState {
    val settings = settingsRepository.loadState() as AppSettings
    asrService.updateSettings(settings)
    return when {
        !asrService.isAsrReady(settings, false) -> ReadinessState.MissingRecognition
        !asrService.isGateEnabled(settings) -> ReadinessState.MissingOrganization
        else -> ReadinessState.Ready
    }
}

/**
 * Whether recordings can be transcribed now: the settings' provider, or, with local transcription
 * chosen in the quick-note preferences, also the on-device model.
 */
suspend fun NoteSessionManager.isAsrReady(): Boolean =
    asrService.isAsrReady(settingsRepository.loadState() as AppSettings, cachePolicy.transcriptionMode.value == TranscriptionMode.Local)

/** The service stops once nothing is recorded and no note waits to be transcribed. */
fun NoteSessionManager.stopServiceIfIdle() {
    val service = quickNoteService ?: return
    if ((pendingNoteIdsFlow.value as Set<*>).isEmpty() && uiState.value.noteId == null) {
        service.stopSelf()
    }
}

/**
 * Segments that hold nothing (no audio on disk, no transcript) are dropped from the note, unless
 * the capture running now writes them; a note with none to drop is not written (its revision stays, so a
 * rewrite or replacement made at that revision still applies).
 */
suspend fun NoteSessionManager.pruneSegments(noteId: String) {
    val recording = currentJob?.takeIf { it.noteId == noteId }?.segmentId
    fun kept(note: QuickNote) = note.segments.filter { segment ->
        segment as QuickNoteSegment
        val file = noteStore.segmentFile(noteId, segment.id)
        segment.id == recording || segment.transcript.isNotBlank() || (file.isFile && file.length() > 0L)
    }
    val stored = noteStore.findNote(noteId) ?: return
    if (kept(stored).size == stored.segments.size) return
    noteStore.modifyNote(noteId) { note ->
        val kept = kept(note)
        if (kept.size == note.segments.size) note else note.copy(segments = kept)
    }
}

/**
 * A new segment is added to the note and the microphone is captured into its file (AudioWriter
 * keeps the state, the levels and the note's duration); false when the note is gone.
 */
suspend fun NoteSessionManager.prepareRecording(noteId: String): Boolean {
    val segmentId = UUID.randomUUID().toString()
    val file = noteStore.segmentFile(noteId, segmentId)
    file.parentFile?.mkdirs()
    val note = noteStore.modifyNote(noteId) { note ->
        note.copy(segments = note.segments + QuickNoteSegment(segmentId, "", 0L, RecordingState.Recording, false, 0))
    } ?: return false
    val capture = Capture(noteId, segmentId, file, false, false, false, null, 0L, 0, note.durationMs, 0)
    progressTracker = RecordingSession()
    currentJob = capture
    @Suppress("UNCHECKED_CAST")
    capture.capture = O3.w_2.u(scope, null, null, CaptureJob(this, capture) as Function2<Any?, Any?, Any?>, 3)
    return true
}

/** Whether the directory's volume still has [bytes] free. */
fun NoteSessionManager.hasMinimumSize(dir: java.io.File, bytes: Long): Boolean = dir.usableSpace >= bytes

/** A capture's job: the microphone into the segment's file until it is cancelled. */
class CaptureJob(private val manager: NoteSessionManager, private val capture: Capture) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.record(capture)
}

private suspend fun NoteSessionManager.record(capture: Capture) {
    try {
        FileOutputStream(capture.file, true).use { out ->
            val frames = recordingManager.audioFrames()
            capture.registered.complete(Unit)
            frames.collect(AudioWriter(out, capture, this, Ref.BooleanRef(), Ref.LongRef(), Ref.BooleanRef(), capture.file))
        }
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (busy: Exception) {
        publishUpdate(capture, PauseReason.MicrophoneBusy)
    } finally {
        // The segment's duration is what reached its file; it is closed for transcription.
        withContext(NonCancellable) {
            noteStore.modifyNote(capture.noteId, NoteTaskMapper(capture, 1))
            noteStore.modifyNote(capture.noteId, NoteTaskMapper(capture, 2))
            capture.registered.complete(Unit)
            capture.sealed.complete(Unit)
        }
    }
}

/**
 * The capture running stops taking sound and what it recorded is transcribed. With a pause
 * [reason] the capture stays the session's (paused); without one the recording is over.
 */
suspend fun NoteSessionManager.flushPendingNote(reason: PauseReason?) {
    val capture = currentJob ?: return
    capture.capture?.cancelAndJoin()
    capture.sealed.await()
    if (reason == null && currentJob === capture) {
        currentJob = null
    }
    transcribeSegment(capture)
}

/**
 * The segment's audio goes to the speech service; its text is kept on the segment, which is
 * then Complete. A failure leaves it Incomplete with the failure, to be retried.
 */
suspend fun NoteSessionManager.transcribeSegment(capture: Capture): Boolean {
    val note = noteStore.findNote(capture.noteId) ?: return false
    val segment = note.segments.firstOrNull { (it as QuickNoteSegment).id == capture.segmentId } as QuickNoteSegment?
    if (segment == null || segment.status == RecordingState.Complete) return true
    val pcm = withContext(Dispatchers.IO) { if (capture.file.isFile) capture.file.readBytes() else ByteArray(0) }
    noteStore.modifyNote(capture.noteId) { it.copy(status = NoteWorkflowState.Transcribing) }
    return try {
        val text = if (pcm.isEmpty()) "" else asrService.runAsrRecognition(pcm).trim()
        noteStore.modifyNote(capture.noteId) { current ->
            current.copy(segments = current.segments.map { seg ->
                seg as QuickNoteSegment
                if (seg.id != capture.segmentId) seg
                else QuickNoteSegment.copy(seg, text, null, 0L, RecordingState.Complete, 0, null, null, null, null, false, false, false, 8172)
            })
        }
        true
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Exception) {
        noteStore.modifyNote(capture.noteId, NoteTaskMapper(capture, 0))
        noteStore.modifyNote(capture.noteId) { it.copy(lastFailure = ProviderErrorKind.Other) }
        false
    }
}

/**
 * The note's recording is transcribed: with every segment Complete its body is the transcript
 * (when nothing of it was organised yet) and it waits to be organised, which starts at once when
 * the settings name an organising service (startAutoOrganize); otherwise it waits for a retry.
 * The note is no longer pending and the recording state goes idle.
 */
suspend fun NoteSessionManager.finishTranscription(noteId: String) {
    noteStore.modifyNote(noteId) { note ->
        val done = note.segments.all { (it as QuickNoteSegment).status == RecordingState.Complete }
        when {
            !done -> note.copy(status = NoteWorkflowState.NeedsTranscription)
            note.transcript.isBlank() -> note.copy(status = NoteWorkflowState.Empty)
            note.organizedSegmentIds.isEmpty() -> note.copy(body = note.transcript, status = NoteWorkflowState.NeedsOrganization)
            else -> note.copy(status = NoteWorkflowState.NeedsOrganization)
        }
    }
    removePendingId(noteId)
    if (uiState.value.noteId == noteId) {
        uiState.value = QuickNoteRecordingState()
    }
    startAutoOrganize(noteId)
    stopServiceIfIdle()
}

/** The finish action's job: after any flush still running, CacheClearer's finish (the capture ends, is transcribed, and the note is completed). */
class FinishNoteJob(
    private val manager: NoteSessionManager,
    private val noteId: String,
    private val previous: Job?,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.join()
        CacheClearer(0, manager, noteId).invoke()
    }
}

/**
 * The resume action's job: a paused note records on in a new segment (quick notes still on), and
 * the segment the pause closed is transcribed meanwhile; [onResult] gets whether the recording
 * went on.
 */
class ResumeRecordingJob(
    private val manager: NoteSessionManager,
    private val previous: Job?,
    private val onResult: (Boolean) -> Unit,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.join()
        val state = manager.uiState.value
        val noteId = state.noteId
        val paused = manager.currentJob
        val accepted = noteId != null && state.paused && manager.shouldTranscribe() && manager.prepareRecording(noteId)
        if (accepted) {
            manager.uiState.value = manager.uiState.value.copy(paused = false, pauseReason = null)
        }
        onResult(accepted)
        if (accepted && paused != null && paused !== manager.currentJob) {
            paused.sealed.await()
            manager.transcribeSegment(paused)
        }
    }
}

/**
 * A delete whose undo time is over (or that a newer delete replaces) is carried out: the note,
 * still marked deleting, stops being organised or focused and leaves the store with its audio.
 */
suspend fun NoteSessionManager.cancelOrganize(noteId: String) {
    if (pendingErrorNote.value == noteId) {
        pendingErrorNote.value = null
    }
    val note = noteStore.findNote(noteId) ?: return
    if (!note.deleting) return
    organizeJobs[noteId]?.cancel()
    removeJob(noteId)
    clearFocusedIfMatch(noteId)
    noteStore.deleteNote(noteId)
}

/**
 * The note changed outside its rewrite (reverted, edited, or changed under the rewrite): a rewrite
 * pending on it gives up its edit, so its result is not written; returns whether one was pending.
 */
fun NoteSessionManager.onDraftChanged(noteId: String): Boolean {
    if (pendingEdit?.noteId != noteId) return false
    pendingEdit = null
    return true
}

/** The screens' organising or rewrite start runs once the session's pending save is done (NoteSessionManager.recordCorrection). */
fun NoteSessionManager.recordCorrection(noteId: String, action: () -> Any?) {
    scope.launch {
        autoSaveJob.join()
        action()
    }
}

/**
 * The replace dialog's save (ApplyRewriteJob): the selected occurrences ([affectedIds], the
 * dialog's Occurrence selection) of [originalText] in the note's title and body become
 * [replacementText], as the note was at [revision]; the previous version and, with
 * [includeGlobalRules], the correction as a user term are kept to undo (updateNote, its mode the
 * number replaced). Returns the error text of a replacement refused (a line break, a literal or
 * structure it would change); a note changed meanwhile fails the save.
 */
suspend fun NoteSessionManager.applyWordCorrection(
    noteId: String,
    revision: Long,
    originalText: String,
    replacementText: String,
    affectedIds: Set<*>,
    includeGlobalRules: Boolean,
): String? {
    QuickNoteUiKt.validateSingleLine(replacementText)?.let { return it }
    val occurrences = affectedIds.filterIsInstance<Occurrence>()
    if (occurrences.isEmpty()) return null
    // The occurrences' offsets are the dialog's revision's.
    val note = noteStore.findNote(noteId)?.takeIf { it.revision == revision } ?: run {
        onDraftChanged(noteId)
        throw IllegalStateException("Note changed")
    }
    for (occurrence in occurrences) {
        if (occurrence.field == NoteField.Body) {
            QuickNoteUiKt.applyEdit(note.body, occurrence, replacementText)?.let { return it }
        }
    }
    val applied = Ref.BooleanRef()
    val saved = noteStore.transactNote(noteId) {
        it.updateNote(
            revision, applied, if (includeGlobalRules) originalText to replacementText else null, occurrences.size,
            QuickNoteUiKt.applyEditsOfType(occurrences, replacementText, it.title, NoteField.Title), null,
            QuickNoteUiKt.applyEditsOfType(occurrences, replacementText, it.body, NoteField.Body), it.form, this,
        )
    }
    // As createNote: a refused update counts as a draft change.
    if (!applied.element || saved == null) {
        onDraftChanged(noteId)
        throw IllegalStateException("Note changed")
    }
    clearPendingNote(noteId)
    return null
}

