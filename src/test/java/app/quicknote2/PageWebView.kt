package app.quicknote2

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * The tests' web engine (a device Robolectric has not: its WebView loads nothing): a loaded page finishes at once, its
 * content is as tall as its text laid out in 24 px lines of 20 characters (a line more for each block), and a visual
 * state callback comes back on the next pass of the main loop.
 */
@Implements(WebView::class)
class PageWebView : ShadowWebView() {
    private var height = 0

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        val page = (data ?: "").substringAfter("<body", "")
        val blocks = Regex("<(p|h\\d|li|div|pre|blockquote)[ >]").findAll(page).count()
        val text = page.replace(Regex("<[^>]*>"), "").trim().length
        height = 24 * (blocks + (text + 19) / 20)
        performSuccessfulPageLoadClientCallbacks()
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    @Implementation
    protected fun getContentHeight(): Int = height

    @Implementation
    protected fun postVisualStateCallback(requestId: Long, callback: WebView.VisualStateCallback) {
        Handler(Looper.getMainLooper()).post { callback.onComplete(requestId) }
    }
}
