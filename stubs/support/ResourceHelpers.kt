// Stands in for AppCompat's AppCompatResources (getColorStateList, getDrawable), handing on to the framework's Context.
package support

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

object ResourceHelpers {
    @JvmStatic
    fun colorStateList(context: Context, resId: Int): ColorStateList? = context.getColorStateList(resId)

    @JvmStatic
    fun drawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
}
