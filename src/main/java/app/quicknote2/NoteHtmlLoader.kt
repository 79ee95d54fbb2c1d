/*
 * Loads the given HTML into the WebView under a fixed base URL and suspends the caller. The
 * installed QuickNoteWebViewClient receives the continuation, so resumption depends on it.
 */
package app.quicknote2

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NoteHtmlLoader(
    private val webView: WebView,
    private val html: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) = suspendCancellableCoroutine<Unit> { continuation ->
        webView.webViewClient = QuickNoteWebViewClient(1, continuation)
        webView.loadDataWithBaseURL(
            "https://quicknote.invalid/",
            html,
            "text/html",
            "UTF-8",
            null,
        )
    }
}
