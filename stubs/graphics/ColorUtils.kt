// Stand-in for androidx.compose.ui.graphics.ColorKt (Color(argb), compositeOver) and RectangleShapeKt under the invented name graphics.ColorUtils, over the packed longs of k0.t_2.
package graphics

import androidx.compose.ui.graphics.colorOf
import androidx.compose.ui.graphics.compositeOver as composite

object ColorUtils {
    /** RectangleShape */
    @JvmField
    val RectangleShape: androidx.compose.ui.graphics.Shape = J_2.a

    /** Color(color: Long): the low 32 bits are ARGB */
    @JvmStatic
    fun color(argb: Long): Long = J_2.d(argb)

    /** foreground.compositeOver(background), source-over */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long = colorOf(foreground).composite(colorOf(background)).packed
}
