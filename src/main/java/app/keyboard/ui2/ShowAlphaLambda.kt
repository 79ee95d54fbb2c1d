/*
 * Fades alpha up to 1 over an 80 ms tween. It is launched on each press.
 */
package app.keyboard.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal class ShowAlphaLambda(
    private val `$alpha`: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        `$alpha`.animateTo(1f, animationSpec = tween(80))
    }
}
