/*
 * Writes drafts to a picked document on the IO dispatcher, clears the busy flag whatever happens,
 * and then posts a result message through errorMutable.
 */
package app.quicknote2

import android.net.Uri
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportDrafts(host: QuickNoteViewModel, uri: Uri) {
    var exported: Int? = null
    var errorText: String? = null
    try {
        exported = withContext(Dispatchers.IO) { 
            performDraftExport(host, uri) 
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation propagates instead of being reported as a failed export.
        throw e
    } catch (e: Exception) {
        // Only an ArchiveFormatException's text is shown; any other failure leaves errorText null
        // and falls through to the retry message. In both cases the target document is deleted.
        errorText = (e as? ArchiveFormatException)?.message
        withContext(Dispatchers.IO) { 
            deleteDocumentSafe(host, uri) 
        }
    } finally {
        host.recordingMutable.value = false
    }
    // For example, a successful export of 3 drafts reports the count 3; a failure without a format
    // message reports the generic retry text.
    val message = when {
        exported != null -> "已导出 $exported 篇文稿"
        errorText != null -> "无法导出：$errorText"
        else -> "导出没有完成，请重试" 
    }
    host.errorMutable.value = message
}

/** exportDrafts as the suspend lambda Java launches (the list's export, UriPickHandler). */
class ExportDraftsTask(
    private val host: QuickNoteViewModel,
    private val uri: android.net.Uri,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = exportDrafts(host, uri)
}
