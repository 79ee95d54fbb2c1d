package app.quicknote2

import java.util.LinkedHashSet

internal suspend fun applyRewriteJob(
    title: String,
    content: String,
    tags: LinkedHashSet<String>,
    replaceAll: Boolean,
    repository: NoteSessionManager,
    note: QuickNote,
): Any? {
    // Arguments map by position: title is the original text, content the replacement, tags the
    // affected ids, and replaceAll turns on global rules. The revision is the one the dialog showed.
    return repository.applyWordCorrection(
        noteId = note.id,
        revision = note.revision,
        originalText = title,
        replacementText = content,
        affectedIds = tags,
        includeGlobalRules = replaceAll,
    )
}

/** applyRewriteJob as the replace dialog's save step (SearchContent), the suspend lambda NoteEditCommitTask runs. */
class ApplyRewriteJob(
    private val repository: NoteSessionManager,
    private val note: QuickNote,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (String, String, LinkedHashSet<String>, Boolean) -> Any?, C3.f_2<Any?> {
    override suspend fun invoke(title: String, content: String, tags: LinkedHashSet<String>, replaceAll: Boolean) =
        applyRewriteJob(title, content, tags, replaceAll, repository, note)
}
