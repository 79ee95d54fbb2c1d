package app.quicknote2

// Restores a note to its saved previous version unless it is being organized or transcribed
suspend fun ApplyPatchJob(controller: NoteSessionManager, draft: QuickNote) : QuickNote {
    val saved = draft.previous
    // Without a saved version there is nothing to restore.
    return if (saved == null) {
        draft
    } else if (draft.status != NoteWorkflowState.Organizing && draft.status != NoteWorkflowState.Transcribing) {
        // Drop the term correction recorded with the saved version before restoring it.
        saved.termUndo?.let { controller.termMemory.deleteCorrection(it) }
        // Clearing previous means a second restore returns the note unchanged.
        draft.copy(
            title = saved.title,
            body = saved.body,
            titleEdited = saved.titleEdited ?: draft.titleEdited,
            previous = null,
            organizedSegmentIds = saved.segmentIds,
            form = saved.form
        )
    } else draft
}
