/*
 * Suspends until the WebView's visual-state callback, given the continuation, resumes it; the wait
 * is cancellable.
 */
package app.quicknote2

import android.webkit.WebView
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun waitVisualState(webView: WebView) {
    suspendCancellableCoroutine<Unit> { cont ->
        webView.postVisualStateCallback(0L, WebViewVisualStateCallback(1, cont))
    }
}
