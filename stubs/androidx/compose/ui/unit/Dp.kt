// Stand-in for androidx.compose.ui.unit's Dp and TextUnit as Kotlin code sees them: plain Float dp and packed Long sp, as the Java side passes them.
package androidx.compose.ui.unit

typealias Dp = Float

typealias TextUnit = Long

val Int.dp: Dp get() = this.toFloat()

val Float.dp: Dp get() = this

val Double.dp: Dp get() = this.toFloat()

val Int.sp: TextUnit get() = X0.TextUnitBits.f(this.toFloat())

val Float.sp: TextUnit get() = X0.TextUnitBits.f(this)

val Double.sp: TextUnit get() = X0.TextUnitBits.f(this.toFloat())

/** Density as Kotlin code sees it: the Java side's X0.b_2 with the real member names. */
interface Density : X0.b_2 {
    val density: Float get() = c()

    val fontScale: Float get() = u()

    fun Dp.toPx(): Float = Q(this)

    fun Dp.roundToPx(): Int = n(this)

    fun Float.toDp(): Dp = q0(this)

    fun Int.toDp(): Dp = m0(this)
}

/** IntSize: width and height in pixels. */
@JvmInline
value class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()

    val height: Int get() = packedValue.toInt()
}

fun IntSize(width: Int, height: Int): IntSize = IntSize((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL))

typealias LayoutDirection = X0.k_2
