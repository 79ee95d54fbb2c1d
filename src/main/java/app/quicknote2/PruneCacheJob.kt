/*
 * Reprocesses a note's segments one at a time, either retrying them or, with clearCache, redoing
 * them with transcripts dropped. It selects segments that have usable audio and checks the ASR
 * engine before touching the note. It then marks the note and each segment Uploading in noteStore
 * and transcribes each segment locally or through NoteSyncRunner.
 */
package app.quicknote2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

internal suspend fun NoteSessionManager.pruneCacheJob(noteId: String, clearCache: Boolean) {
    // Waits for the job held in pruneCacheJob to finish before the note is read.
    pruneCacheJob.join()
    val note = noteStore.findNote(noteId) ?: return
    // Keep the segments that still need work and whose audio file is present and non-empty.
    val actionable = note.segments.filter { segment: QuickNoteSegment ->
        val skipped = (segment.status == RecordingState.Complete && !segment.suspect) ||
            (clearCache && (!segment.localTranscription || !segment.suspect))
        // A segment is skipped when it is complete and not suspect. With clearCache, it is also
        // skipped unless it is both locally transcribed and suspect.
        if (skipped) {
            false
        } else {
            val segmentAudio = noteStore.segmentFile(noteId, segment.id)
            segmentAudio.isFile && segmentAudio.length() > 0L
        }
    }
    val firstActionable = actionable.firstOrNull()
    // Without clearCache, an empty list does not return here, so the note body is still reset and
    // finishTranscription still runs.
    if (clearCache && firstActionable == null) {
        retryingNoteIds.remove(noteId)
        return
    }
    // Checking the first segment's route up front means an engine failure leaves the note
    // unmodified.
    if (firstActionable != null && !ensureAsrEngine(
            if (clearCache) false else canUploadSegment(firstActionable),
        )
    ) {
        retryingNoteIds.remove(noteId)
        return
    }

    noteStore.modifyNote(noteId) { existing: QuickNote ->
        existing.copy(
            body = "",
            state = RecordingState.Uploading,
            error = null,
            updatedAtMs = nowMs(),
        )
    }
    for (segment in actionable) {
        // clearCache forces the non-local route; otherwise canUploadSegment decides for each
        // segment.
        val allowUploadRoute = if (clearCache) false else canUploadSegment(segment)
        if (!ensureAsrEngine(allowUploadRoute)) {
            break
        }
        val audioFile = noteStore.segmentFile(noteId, segment.id)
        if (!audioFile.isFile || audioFile.length() == 0L) {
            continue
        }

        val nextAttempt = segment.attempt + 1
        // Under clearCache the segment's transcript is dropped, and localTranscription records the
        // route chosen for this attempt.
        noteStore.modifyNote(noteId) { existing: QuickNote ->
            existing.updateSegment(segment.id) { seg: QuickNoteSegment ->
                seg.copy(
                    status = RecordingState.Uploading,
                    error = null,
                    localTranscription = allowUploadRoute,
                    attempt = nextAttempt,
                    transcript = seg.transcript.takeIf { !clearCache },
                    updatedAtMs = nowMs(),
                )
            }
        }
        val upload = Capture(
            noteId = noteId,
            segmentId = segment.id,
            file = audioFile,
            messageRoute = false,
            localRoute = allowUploadRoute,
            saveRetryChunks = !clearCache,
            network = null,
            bytes = audioFile.length(),
            attempt = nextAttempt,
        )
        (upload.ready as CompletableDeferred<Unit>).complete(Unit)
        // Saved progress is reused only for a retry on the same route of a segment that is not
        // complete; otherwise chunks starts at 2.
        val progress = if (!clearCache && allowUploadRoute == segment.localTranscription && segment.status != RecordingState.Complete) {
            SegmentProgress(
                transcript = segment.transcript,
                chunks = segment.chunks,
            )
        } else {
            SegmentProgress(
                transcript = segment.transcript.takeIf { !clearCache },
                chunks = 2,
            )
        }
        // When false, NoteSyncRunner runs inside coroutineScope, which waits for its children
        // before returning.
        val completed = if (upload.localRoute) {
            transcribeSegment(upload, emitProgress = false, initialProgress = progress)
        } else {
            coroutineScope(
                NoteSyncRunner(
                    upload = upload,
                    manager = this,
                    initialProgress = progress,
                    query = null,
                    withSpeakers = false,
                ),
            )
        }
        // Stop at the first segment that could not be transcribed.
        if (!completed) {
            break
        }
    }

    // Reached whether the loop finished or broke early.
    retryingNoteIds.remove(noteId)
    finishTranscription(noteId)
}
