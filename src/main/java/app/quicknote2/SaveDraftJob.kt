/*
 * Writes the export off the main thread through writeExportJob, then clears the view model's error
 * and session values and posts either a retry message or a saved message. SaveDraftJob binds these
 * arguments and passes the session manager's noteStore as the store.
 */
package app.quicknote2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveDraftJob(
    note: QuickNote?,
    viewModel: RecordViewModel,
    draft: QuickNoteExportSnapshot,
    repository: QuickNoteStore,
    context: Context,
    uri: Uri,
) {
    // The write runs on the IO dispatcher, and any failure comes back inside the Result instead of
    // being thrown here.
    val result = withContext(Dispatchers.IO) {
        writeExportJob(note, repository, draft, context, uri)
    }
    viewModel.`error$delegate`.value = null
    viewModel.`session$delegate`.value = null
    viewModel.`result$delegate`.value = if (result.isFailure) "暂时无法保存，请重试" else "交互文稿已保存"
}

/** saveDraftJob as the suspend lambda Java launches (MultiLambda kind 3: the page's export to a chosen file). */
class SaveDraftJob(
    private val viewModel: RecordViewModel,
    private val note: QuickNote?,
    private val controller: NoteSessionManager,
    private val draft: QuickNoteExportSnapshot,
    private val context: Context,
    private val uri: Uri,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveDraftJob(note, viewModel, draft, controller.noteStore, context, uri)
}
