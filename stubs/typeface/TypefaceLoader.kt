// Stands in for androidx.core's TypefaceCompat (its cache, key, createFromResourcesFamilyXml and the impl's createFromResourcesFontFile), handing on to the framework's Resources.getFont.
package typeface

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import fonts.FontCallback
import tasks.DeferredCall

/**
 * The entry and isRequestFromLayoutInflator arguments are ignored, so every XML family loads
 * through Resources.getFont. TypefaceCompat instead reads the entry's font files or its download
 * request.
 */
object TypefaceLoader {
    @JvmField
    val cache = LruCache<String, Typeface>(16)

    @JvmField
    val impl = Impl()

    @JvmStatic
    fun resourceKey(resources: Resources, id: Int, path: String, cookie: Int, style: Int): String =
        resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style

    /** A font family from XML: loaded by the framework, cached, and reported to the callback. */
    @JvmStatic
    fun createFromFamily(
        context: Context,
        @Suppress("UNUSED_PARAMETER") entry: Any,
        resources: Resources,
        id: Int,
        path: String,
        cookie: Int,
        style: Int,
        callback: FontCallback?,
        @Suppress("UNUSED_PARAMETER") isRequestFromLayoutInflator: Boolean,
    ): Typeface? {
        val typeface = impl.createFromFontFile(context, resources, id, path, style)
        if (typeface != null) {
            cache.put(resourceKey(resources, id, path, cookie, style), typeface)
            callback?.let { Handler(Looper.getMainLooper()).post(DeferredCall(it, 5, typeface)) }
        } else {
            callback?.failAsync(-3)
        }
        return typeface
    }

    class Impl {
        fun createFromFontFile(context: Context, resources: Resources, id: Int, path: String, style: Int): Typeface? =
            try {
                // A RuntimeException from getFont gives null, which createFromFamily reports to
                // the callback as failAsync(-3).
                val font = resources.getFont(id)
                if (style == 0) font else Typeface.create(font, style)
            } catch (e: RuntimeException) {
                null
            }
    }
}
