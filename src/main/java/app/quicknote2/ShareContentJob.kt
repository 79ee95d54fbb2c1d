package app.quicknote2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareContentJob(
    isImage: Boolean,
    context: Context,
    note: QuickNote,
    viewModel: RecordViewModel,
    title: String,
) {
    // Any file still referenced here when the block exits is deleted in the finally block, so a
    // failure or cancellation after writing does not leave it behind.
    var shareUri: Uri? = null
    try {
        if (!isImage) {
            withContext(Dispatchers.IO) { shareUri = context.buildHtmlShare(note = note) }
        } else {
            when (val snapshot = withContext(Dispatchers.Main) { context.snapshotWebPage(note = note) }) {
                is ReadyBitmapState -> try {
                    withContext(Dispatchers.IO) { shareUri = context.saveSnapshot(note = note, snapshot = snapshot) }
                } finally {
                    // The bitmap is recycled whether or not saving succeeds.
                    snapshot.bitmap.recycle()
                }
                TooLargeBitmapState -> viewModel.setStatus(RenderState.TooLong)
                FailedBitmapState -> Unit
            }
        }
        val uri = shareUri
        if (uri != null) {
            viewModel.setStatus(RenderState.Idle)
            viewModel.`transcriptionListener$delegate`.value = PendingNoteAction(
                if (isImage) UiAction.SendImage else UiAction.SendHtml,
                note.id,
                uri.toString(),
                title,
            )
            // The receiver of the pending action now owns the shared file.
            shareUri = null
        } else {
            viewModel.`session$delegate`.value = null
            if (!isImage) {
                viewModel.`result$delegate`.value = "暂时无法分享，请重试"
            } else if (viewModel.getStatus() == RenderState.Rendering) {
                viewModel.setStatus(RenderState.Failed)
            }
        }
    } finally {
        shareUri?.let { context.contentResolver.delete(it, null, null) }
    }
}

/** shareContentJob as the suspend lambda the page's share launches (NotePageActionHandler). */
class ShareContentJob(
    private val isImage: Boolean,
    private val context: Context,
    private val note: QuickNote,
    private val viewModel: RecordViewModel,
    private val title: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = shareContentJob(isImage, context, note, viewModel, title)
}
