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

/** Constraints as Kotlin code sees it: the Java side's packed long (X0.a_2) with the real member names. */
@JvmInline
value class Constraints(val value: Long) {
    val minWidth: Int get() = X0.a_2.j(value)

    val maxWidth: Int get() = X0.a_2.h(value)

    val minHeight: Int get() = X0.a_2.i(value)

    val maxHeight: Int get() = X0.a_2.g(value)

    val hasBoundedWidth: Boolean get() = X0.a_2.d(value)

    val hasBoundedHeight: Boolean get() = X0.a_2.c(value)
}

fun Constraints(minWidth: Int = 0, maxWidth: Int = Int.MAX_VALUE, minHeight: Int = 0, maxHeight: Int = Int.MAX_VALUE): Constraints =
    Constraints(X0.a_2.k(minWidth, maxWidth, minHeight, maxHeight))
