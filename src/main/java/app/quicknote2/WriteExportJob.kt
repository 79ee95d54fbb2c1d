package app.quicknote2

import android.content.Context
import android.net.Uri

internal suspend fun writeExportJob(
    note: QuickNote?,
    repository: QuickNoteStore,
    draft: QuickNoteDraft,
    context: Context,
    uri: Uri,
) = runCatching {
    // A passed note takes precedence; otherwise the draft is applied to the stored note. If
    // neither exists, checkNotNull throws and runCatching returns a failure.
    val target = note ?: repository.loadNote(draft.noteId)?.let { draft.applyTo(it) }
    val markdown = MarkdownMapper.renderNote(checkNotNull(target))
    checkNotNull(context.contentResolver.openOutputStream(uri, "w")).bufferedWriter().use { writer ->
        writer.write(markdown)
    }
}
