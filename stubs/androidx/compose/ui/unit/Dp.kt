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

typealias Density = X0.b_2

typealias LayoutDirection = X0.k_2
