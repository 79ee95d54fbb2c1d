// Stand-in for androidx.compose.foundation.ScrollState: the scroll position in pixels and its maximum (Int.MAX_VALUE until a layout measures it; nothing is measured here).
package androidx.compose.foundation

open class ScrollState(initial: Int) {
    var value: Int = initial
        private set

    var maxValue: Int = Int.MAX_VALUE
        internal set

    val canScrollForward: Boolean get() = value < maxValue

    val canScrollBackward: Boolean get() = value > 0

    /** scrollTo: jumps to value, kept within 0..maxValue */
    suspend fun scrollTo(value: Int): Float {
        val target = value.coerceIn(0, maxValue)
        val delta = target - this.value
        this.value = target
        return delta.toFloat()
    }

    /** animateScrollTo: the stand-in has no animation, so it jumps */
    suspend fun animateScrollTo(value: Int) {
        scrollTo(value)
    }
}
