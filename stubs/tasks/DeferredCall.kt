// Stands in for androidx.core's merged lambda classes run on a handler; kind 5 is FontCallback.callbackSuccessAsync's task (onFontRetrieved with the typeface).
package tasks

import android.graphics.Typeface
import fonts.FontCallback

class DeferredCall(private val target: Any, private val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as FontCallback).onFontRetrieved(value as Typeface)
            else -> throw IllegalStateException("DeferredCall kind $kind")
        }
    }
}
