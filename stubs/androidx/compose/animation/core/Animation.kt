// Stand-in for androidx.compose.animation.core (Animatable, AnimationVector1D, tween, specs) as Kotlin code uses it: animations jump to their target value.
package androidx.compose.animation.core

interface AnimationSpec<T>

interface FiniteAnimationSpec<T> : AnimationSpec<T>

open class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Any? = null) : FiniteAnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Any? = null): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): AnimationSpec<T> =
    t.d0_2(dampingRatio, stiffness, visibilityThreshold) as AnimationSpec<T>

open class AnimationVector1D(var value: Float) : t.q_2() {
    override fun a(index: Int): Float = if (index == 0) value else 0f
    override fun b(): Int = 1
    override fun c(): t.q_2 = AnimationVector1D(0f)
    override fun e(index: Int, value: Float) {
        if (index == 0) this.value = value
    }
}

class AnimationResult<T, V>(val endState: Any?, val endReason: Any?)

@Suppress("UNCHECKED_CAST")
open class Animatable<T, V>(initialValue: T, typeConverter: Any? = null, visibilityThreshold: T? = null) :
    t.b_2(initialValue, typeConverter, visibilityThreshold, 0) {

    override fun getValue(): T = d() as T

    override fun getTargetValue(): T = super.getTargetValue() as T

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T>? = null,
        initialVelocity: T? = null,
        block: (Animatable<T, V>.() -> Unit)? = null,
    ): AnimationResult<T, V> {
        // Jumps at once, ignoring animationSpec and initialVelocity, and runs block once; Compose
        // animates over frames, calling block each frame.
        jumpTo(targetValue)
        block?.invoke(this)
        return AnimationResult(null, null)
    }

    suspend fun snapTo(targetValue: T) = jumpTo(targetValue)

    suspend fun stop() {}
}

/**
 * visibilityThreshold is ignored, unlike Compose, which passes it on.
 */
@Suppress("UNCHECKED_CAST")
fun Animatable(initialValue: Float, visibilityThreshold: Float = 0.01f): Animatable<Float, AnimationVector1D> =
    animation.Animatable(initialValue) as Animatable<Float, AnimationVector1D>
