/*
 * Reads an import archive from a picked URI on the IO dispatcher and turns its outcome into a
 * message in errorMutable. The busy flag is cleared even on failure or cancellation.
 */
package app.quicknote2

import android.net.Uri
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importArticles(host: QuickNoteViewModel, uri: Uri) {
    val outcome = try {
        withContext(Dispatchers.IO) {
            readImportStream(host, uri)
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not turned into a null outcome.
        throw e
    } catch (e: Exception) {
        // A failed import leaves no outcome
        null
    } finally {
        host.recordingMutable.value = false
    }
    
    // For example, imported 5 and skipped 0 gives the short count, while skipped 2 appends the
    // skip count. A RefusedNote shows its reason, and null gets the retry text.
    val message = when (outcome) {
        is ImportResult -> if (outcome.skipped == 0) {
            "已导入 ${outcome.imported} 篇"
        } else {
            "已导入 ${outcome.imported} 篇，跳过 ${outcome.skipped} 篇"
        }
        is RefusedNote -> "无法导入：${outcome.reason}"
        else -> "导入没有完成，请重试"
    }
    host.errorMutable.value = message
}

/** importArticles as the suspend lambda Java launches (the list's import, UriPickHandler). */
class ImportArticlesTask(
    private val host: QuickNoteViewModel,
    private val uri: android.net.Uri,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = importArticles(host, uri)
}
