package app.quicknote2

import app.asr2.NoteLlmClient
import app.settings.AppSettings
import kotlinx.coroutines.launch

/*
 * The session's organising steps (NoteSessionManager is Java; these are its extensions): a
 * transcribed note goes to the organising service the settings name (recognizeContentJob).
 */

/** The organising service (the LLM client the settings name), or null when the settings have none. */
internal suspend fun NoteSessionManager.getActiveService(note: QuickNote): NoteLlmClient? {
    val settings = settingsRepository.loadState() as AppSettings
    asrService.updateSettings(settings)
    return if (asrService.isGateEnabled(settings)) asrService.prepareRewriteService() else null
}

/** Whether the note can be organised now: transcribed, kept, not being organised, and a service to organise it. */
suspend fun NoteSessionManager.isNoteReady(note: QuickNote): Boolean =
    !note.deleting && note.status != NoteWorkflowState.Organizing && note.segments.isNotEmpty() &&
        note.segments.all { (it as QuickNoteSegment).status == RecordingState.Complete } &&
        note.transcript.isNotBlank() && organizeJobs[note.id]?.isActive != true && getActiveService(note) != null

/** Organising starts when the note is ready for it; returns whether it started. */
suspend fun NoteSessionManager.startAutoOrganize(noteId: String): Boolean {
    val note = noteStore.findNote(noteId) ?: return false
    if (!isNoteReady(note)) return false
    startOrganizeJob(noteId)
    return true
}

/** The note's organise job runs in the session's scope; the note waits (pending) until it ends. */
@Suppress("UNCHECKED_CAST")
fun NoteSessionManager.startOrganizeJob(noteId: String) {
    addPendingNote(noteId)
    val job = O3.w_2.u(scope, null, null, OrganizeJob(this, noteId) as Function2<Any?, Any?, Any?>, 3) as kotlinx.coroutines.Job
    organizeJobs[noteId] = job
}

/**
 * The note's organise job runs: one already running is kept, and with [runFinalPass] the note is
 * organised once more when it ends (what was transcribed meanwhile); with none running one starts
 * (CacheClearer, StopOrCancelLambda).
 */
fun NoteSessionManager.ensureOrganizeJob(noteId: String, runFinalPass: Boolean) {
    val running = organizeJobs[noteId]?.takeIf { it.isActive }
    if (running == null) {
        startOrganizeJob(noteId)
    } else if (runFinalPass) {
        scope.launch {
            running.join()
            if (organizeJobs[noteId]?.isActive != true) startOrganizeJob(noteId)
        }
    }
}

private class OrganizeJob(private val manager: NoteSessionManager, private val noteId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            recognizeContentJob(manager, noteId)
            // The note's result notification (ActionLambda kind 15): done, or not, with its retry.
            manager.noteStore.findNote(noteId)?.let { app.asr.ActionLambda(15, manager).invoke(it) }
        } finally {
            manager.removeJob(noteId)
            manager.removePendingId(noteId)
            manager.stopServiceIfIdle()
        }
    }
}

/** The note is being organised (the screens' busy mark). */
fun NoteSessionManager.markOrganizing(noteId: String) {
    busyIds.updateState(null, (busyIds.value as Set<*>) + noteId)
}

/** The indices of the segments (as sent) whose transcript was only partly recognised. */
fun NoteSessionManager.selectValidIndices(segments: List<QuickNoteSegment>): Set<Int> =
    segments.indices.filter { segments[it].localQualityIssue }.toSet()

/**
 * The organised [draft] becomes the note, kept from [organizing] as its previous version (to undo):
 * its body (added after the old one when [appendOnly]), its title unless the user edited it; every
 * segment is then organised and the note Ready. A note changed while it was organised keeps its
 * changes and waits to be organised again.
 */
fun QuickNote.applyRewrite(organizing: QuickNote, base: String, draft: QuickNoteDraft, appendOnly: Boolean): QuickNote {
    if (revision != organizing.revision || status != NoteWorkflowState.Organizing) {
        return copy(status = NoteWorkflowState.NeedsOrganization)
    }
    val previous = QuickNotePrevious(title, body, organizedSegmentIds, form, null, 0, titleEdited)
    return copy(
        title = if (titleEdited) title else draft.title ?: title,
        body = if (appendOnly) base.trimEnd() + "\n\n" + draft.body else draft.body,
        previous = previous,
        organizedSegmentIds = segments.map { (it as QuickNoteSegment).id },
        status = NoteWorkflowState.Ready,
    )
}
