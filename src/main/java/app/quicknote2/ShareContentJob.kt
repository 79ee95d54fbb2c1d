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
    // failure or cancellation after writing does not leave it behind. The file's jobs leave null
    // in it when writing fails.
    val shareUri = D3.w_2<Uri>()
    try {
        if (!isImage) {
            withContext(Dispatchers.IO) { (LoadOptionsSuspendFunction(shareUri, context, note, null) as suspend O3.u_2.() -> Unit)(O3.u_2.of(this)) }
        } else {
            when (val snapshot = withContext(Dispatchers.Main) { context.snapshotWebPage(note = note) }) {
                is ReadyBitmapState -> try {
                    withContext(Dispatchers.IO) { (LoadSettingsSuspendFunction(shareUri, context, note, snapshot, null) as suspend O3.u_2.() -> Unit)(O3.u_2.of(this)) }
                } finally {
                    // The bitmap is recycled whether or not saving succeeds.
                    snapshot.bitmap.recycle()
                }
                TooLargeBitmapState -> viewModel.setStatus(RenderState.TooLong)
                FailedBitmapState -> Unit
            }
        }
        val uri = shareUri.d
        if (uri != null) {
            viewModel.setStatus(RenderState.Idle)
            viewModel.`transcriptionListener$delegate`.value = PendingNoteAction(
                if (isImage) UiAction.SendImage else UiAction.SendHtml,
                note.id,
                uri.toString(),
                title,
            )
            // The receiver of the pending action now owns the shared file.
            shareUri.d = null
        } else {
            viewModel.`session$delegate`.value = null
            if (!isImage) {
                viewModel.`result$delegate`.value = "暂时无法分享，请重试"
            } else if (viewModel.getStatus() == RenderState.Rendering) {
                viewModel.setStatus(RenderState.Failed)
            }
        }
    } finally {
        shareUri.d?.let { context.contentResolver.delete(it, null, null) }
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
