// Stand-in for androidx.compose.ui.geometry.Offset as Kotlin code sees it: the same packed long as the Java side's j0.c_2 in a value class.
package androidx.compose.ui.geometry

@JvmInline
value class Offset(val packedValue: Long) {
    val x: Float get() = j0.c_2.d(packedValue)

    val y: Float get() = j0.c_2.e(packedValue)

    operator fun minus(other: Offset): Offset = Offset(j0.c_2.g(packedValue, other.packedValue))

    operator fun plus(other: Offset): Offset = Offset(j0.c_2.h(packedValue, other.packedValue))

    operator fun times(operand: Float): Offset = Offset(j0.c_2.i(operand, packedValue))

    fun getDistance(): Float = j0.c_2.c(packedValue)

    override fun toString(): String = j0.c_2.j(packedValue)

    companion object {
        val Zero = Offset(0f, 0f)
    }
}

fun Offset(x: Float, y: Float): Offset = Offset(j0.c_2.f(x, y))
