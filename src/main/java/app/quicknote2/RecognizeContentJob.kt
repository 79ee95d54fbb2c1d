package app.quicknote2

import java.util.concurrent.CancellationException

internal suspend fun recognizeContentJob(
    repository: QuickNoteStore,
    path: String,
) {
    repository.refreshNote(path)
    val note = repository.notes.findNote(path) ?: return
    val segments = note.segments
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
            repository.notes.modifyNote(path) { it.copy(state = NoteState.Empty) }
        } else {
            repository.notes.modifyNote(path) { it.copy(state = NoteState.Ready) }
            repository.showMessage("没有识别到新内容")
        }
        return
    }

    val source = repository.buildSource(note)
    if (source == null) {
        repository.notes.modifyNote(path) { it.copy(state = NoteState.Failed) }
        return
    }
    repository.markOrganizing(path)
    // Stop if the note disappeared. The body read here is the base the rewrite is checked against.
    val organizing = repository.notes.modifyNote(path) { it.copy(state = NoteState.Organizing) } ?: return
    val body = organizing.body
    try {
        val transcripts = recoverableSegments.map { it.transcript }
        // Long notes only get the new content appended instead of a full rewrite.
        val appendOnly = RewritePolicy.shouldAppend(body)
        val hints = repository.collectHints(recoverableSegments)
        val rewritten = repository.rewriter.rewrite(
            source,
            if (appendOnly) "" else body,
            transcripts,
            organizing.profile,
            hints,
        )
        if (!appendOnly) {
            // A failed check throws, and the catch below marks the note Failed.
            if (!RewritePolicy.isComplete(organizing.body, rewritten.text, transcripts)) {
                throw IllegalStateException("Rewrite too short")
            }
        }
        var applied = false
        val updated = repository.notes.modifyNote(path) { current ->
            applied = true
            current.applyRewrite(organizing, rewritten, appendOnly)
        }
        // No revision is saved and no audio is deleted unless the update ran and left the note
        // Ready.
        if (applied && updated?.state == NoteState.Ready) {
            repository.saveRevision(path, updated.body, rewritten.summary)
            for (segment in updated.segments) {
                repository.notes.audioFile(path, segment.id).delete()
            }
            if (appendOnly) {
                repository.showMessage("文稿较长，本次内容已追加在末尾")
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        repository.notes.modifyNote(path) { it.copy(state = NoteState.Failed) }
    }
}
