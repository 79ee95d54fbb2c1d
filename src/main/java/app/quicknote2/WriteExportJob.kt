/*
 * Renders a note to HTML and overwrites the uri's document, catching failures into a Result.
 */
package app.quicknote2

import android.content.Context
import android.net.Uri

internal suspend fun writeExportJob(
    note: QuickNote?,
    repository: QuickNoteStore,
    draft: QuickNoteExportSnapshot,
    context: Context,
    uri: Uri,
) = runCatching {
    // Without a note, the stored one matching draft.noteId, given the snapshot's layout, is used.
    val target = note ?: repository.findNote(draft.noteId)?.let { draft.withLayoutPlan(it) }
    val page = checkNotNull(target).let { NoteHtml.render(it, false, it.pagePlan(), false, 0) }
    checkNotNull(context.contentResolver.openOutputStream(uri, "wt")).bufferedWriter().use { writer ->
        writer.write(page)
    }
}
