// Stands in for androidx.core's ResourcesCompat.FontCallback: the result of a font load, delivered on the main looper.
package fonts

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper

abstract class FontCallback {
    abstract fun onFontRetrieved(typeface: Typeface)

    abstract fun onFontRetrievalFailed(reason: Int)

    /** callbackFailAsync: reports the failure reason on the main looper. */
    fun failAsync(reason: Int) {
        Handler(Looper.getMainLooper()).post { onFontRetrievalFailed(reason) }
    }
}
