/*
 * Renders a note as HTML in an offscreen WebView 390 CSS pixels wide, waits for its height to
 * settle and draws it into a 1080-pixel-wide bitmap. It returns ReadyBitmapState,
 * TooLargeBitmapState when the height or allocation is too big, or FailedBitmapState on load
 * timeout, zero height or other exceptions.
 */
package app.quicknote2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import app.callout.NotePagePlan
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.ceil
import kotlin.math.roundToInt

internal class WebPageSnapshot(private val note: QuickNote, private val pageSource: NotePagePlan, private val context: Context) {
    suspend fun capture(): Any {
        val html = NoteHtml.render(note, true, pageSource, false, 0)
        val metrics = context.resources.displayMetrics
        val density = metrics.density
        // Device pixels for 390 CSS pixels; at density 3 this is 1170.
        val cssWidth = (390 * density).roundToInt()
        val web = WebView(context)
        try {
            val s = web.settings
            s.javaScriptEnabled = false
            s.allowFileAccess = false
            s.allowContentAccess = false
            s.blockNetworkLoads = true
            s.domStorageEnabled = false
            web.setBackgroundColor(Color.WHITE)
            web.isVerticalScrollBarEnabled = false
            web.isHorizontalScrollBarEnabled = false
            val wSpec = View.MeasureSpec.makeMeasureSpec(cssWidth, View.MeasureSpec.EXACTLY)
            // A one-pixel height gives the page a fixed width to lay out against before its real
            // height is known.
            val hSpec = View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY)
            web.measure(wSpec, hSpec)
            web.layout(0, 0, cssWidth, 1)
            // A load that takes more than 15 seconds yields null, which counts as not loaded.
            val loaded = withTimeoutOrNull(15000L) {
                app.quicknote2.NoteHtmlLoader(web, html)(this)
                true
            } == true
            if (!loaded) return FailedBitmapState
            // Poll until the content height stops changing between passes.
            var stableHeight = 0
            var passes = 0
            while (passes < 20) {
                withTimeoutOrNull(3000L) {
                    waitVisualState(web)
                    true
                }
                val measuredHeight = web.contentHeight
                // Stops once a positive height repeats: heights 0, 800, 800 stop on the third
                // pass; after 20 passes the last reading stands.
                if (measuredHeight > 0 && measuredHeight == stableHeight) break
                stableHeight = measuredHeight
                passes++
            }
            if (stableHeight <= 0) return FailedBitmapState
            val contentHeight = stableHeight.coerceAtLeast(1)
            val output = 1080
            // Output height scales the CSS height by 1080/390: 3900 gives 10800, and anything
            // above 5916 passes the 16384 limit.
            val tentativeHeight = ceil(contentHeight.toDouble() * output.toDouble() / 390.0).toInt()
            if (tentativeHeight > 16384) return TooLargeBitmapState
            val cssHeight = ceil(contentHeight * density).toInt()
            val exactWidth = View.MeasureSpec.makeMeasureSpec(cssWidth, View.MeasureSpec.EXACTLY)
            val exactHeight = View.MeasureSpec.makeMeasureSpec(cssHeight, View.MeasureSpec.EXACTLY)
            web.measure(exactWidth, exactHeight)
            web.layout(0, 0, cssWidth, cssHeight)
            withTimeoutOrNull(3000L) {
                waitVisualState(web)
                true
            }
            val bitmap = try {
                Bitmap.createBitmap(output, tentativeHeight, Bitmap.Config.ARGB_8888)
            } catch (_: OutOfMemoryError) {
                return TooLargeBitmapState
            }
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            // At density 3 the view is 1170 by 11700 pixels for that 3900 height; scaling by
            // 1080/1170 makes it fill the 1080 by 10800 bitmap.
            val scale = output.toFloat() / cssWidth.toFloat()
            canvas.scale(scale, scale)
            web.draw(canvas)
            return ReadyBitmapState(bitmap)
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            return FailedBitmapState
        } finally {
            // Runs on every exit, including the early returns.
            web.destroy()
        }
    }
}
