package app.quicknote2

import java.util.concurrent.CancellationException

/**
 * The session's organise job (runOrganize): the note's transcribed segments not organised yet
 * go with its body to the organising service (RewriteEngine.sanitizeTranscript over the LLM the
 * settings name); the organised draft becomes the note, which is then Ready.
 */
internal suspend fun recognizeContentJob(
    repository: NoteSessionManager,
    path: String,
) {
    repository.pruneSegments(path)
    val note = repository.noteStore.findNote(path) ?: return
    val segments = note.segments.map { it as QuickNoteSegment }
    // Only continue once every segment has finished and none is flagged as suspect.
    if (!segments.all { segment ->
            segment.status == RecordingState.Complete && !segment.suspect
        }
    ) {
        return
    }

    // Segments that are already organized or have blank transcripts are not sent again.
    val recoverableSegments = segments
        .filter { segment ->
            segment.id !in note.organizedSegmentIds && !segment.transcript.isBlank()
        }
    if (recoverableSegments.isEmpty()) {
        if (note.body.isBlank()) {
            repository.noteStore.modifyNote(path) { it.copy(status = NoteWorkflowState.Empty) }
        } else {
            repository.noteStore.modifyNote(path) { it.copy(status = NoteWorkflowState.Ready) }
            repository.showMessage("没有识别到新内容")
        }
        return
    }

    val source = repository.getActiveService(note)
    if (source == null) {
        repository.noteStore.modifyNote(path) { it.copy(status = NoteWorkflowState.OrganizeFailed) }
        return
    }
    repository.markOrganizing(path)
    // Stop if the note disappeared. The body read here is the base the rewrite is checked against;
    // until a first organising the body only shows the transcript, so there is no base yet.
    val organizing = repository.noteStore.modifyNote(path) { it.copy(status = NoteWorkflowState.Organizing) } ?: return
    val body = if (organizing.organizedSegmentIds.isEmpty()) "" else organizing.body
    try {
        val transcripts = recoverableSegments.map { it.transcript }
        // Long notes only get the new content appended instead of a full rewrite.
        val appendOnly = TextMetrics.exceedsCharLimit(body)
        val hints = repository.selectValidIndices(recoverableSegments)
        val rewritten = repository.backend.sanitizeTranscript(
            source,
            if (appendOnly) "" else body,
            transcripts,
            organizing.form,
            hints,
        )
        if (!appendOnly) {
            // A failed check throws, and the catch below marks the note Failed.
            if (!TextMetrics.isCoverageEnough(body, rewritten.body, transcripts)) {
                throw IllegalStateException("Rewrite too short")
            }
        }
        var applied = false
        val updated = repository.noteStore.modifyNote(path) { current ->
            applied = true
            current.applyRewrite(organizing, body, rewritten, appendOnly)
        }
        // No audio is deleted unless the update ran and left the note Ready.
        if (applied && updated?.status == NoteWorkflowState.Ready) {
            for (segment in updated.segments) {
                repository.noteStore.segmentFile(path, (segment as QuickNoteSegment).id).delete()
            }
            if (appendOnly) {
                repository.showMessage("文稿较长，本次内容已追加在末尾")
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        repository.noteStore.modifyNote(path) { it.copy(status = NoteWorkflowState.OrganizeFailed) }
    }
}
