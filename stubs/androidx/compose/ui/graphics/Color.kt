// Stand-in for androidx.compose.ui.graphics.Color as Kotlin code sees it: the packed sRGB long of k0.t_2 (ARGB in the high 32 bits) in a value class.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    /** the packed long the Java side passes */
    val packed: Long get() = value.toLong()

    val alpha: Float get() = ((k0.t_2.e(packed) ushr 24) and 0xFF) / 255f
    val red: Float get() = ((k0.t_2.e(packed) shr 16) and 0xFF) / 255f
    val green: Float get() = ((k0.t_2.e(packed) shr 8) and 0xFF) / 255f
    val blue: Float get() = (k0.t_2.e(packed) and 0xFF) / 255f

    fun copy(alpha: Float = this.alpha): Color = Color(k0.t_2.b(alpha, packed).toULong())

    override fun toString(): String = k0.t_2.i(packed)

    companion object {
        val Black = Color(0xFF000000.toInt())
        val White = Color(0xFFFFFFFF.toInt())
        val Transparent = Color(0)
        val Red = Color(0xFFFF0000.toInt())
        val Gray = Color(0xFF888888.toInt())
        val Unspecified = Color(k0.t_2.g.toULong())
    }
}

/** Color(argb: Int) */
fun Color(color: Int): Color = Color(k0.t_2.d(color).toULong())

/** Color(color: Long): the low 32 bits are ARGB */
fun Color(color: Long): Color = Color(color.toInt())

/** the Kotlin colour of a packed long from the Java side */
fun colorOf(packed: Long): Color = Color(packed.toULong())

fun Color.toArgb(): Int = k0.t_2.e(packed)

/** Source-over compositing of this colour on background. */
fun Color.compositeOver(background: Color): Color {
    val fa = alpha
    val ba = background.alpha
    val a = fa + ba * (1f - fa)
    if (a == 0f) {
        return Color.Transparent
    }
    fun mix(f: Float, b: Float) = (f * fa + b * ba * (1f - fa)) / a
    val argb = (Math.round(a * 255f) shl 24) or (Math.round(mix(red, background.red) * 255f) shl 16) or
        (Math.round(mix(green, background.green) * 255f) shl 8) or Math.round(mix(blue, background.blue) * 255f)
    return Color(argb)
}

/** SolidColor: a brush of one colour (graphics.Q_2 on the Java side). */
fun SolidColor(value: Color): graphics.Q_2 = graphics.Q_2(value.packed)

enum class StrokeCap { Butt, Round, Square }

enum class StrokeJoin { Miter, Round, Bevel }
