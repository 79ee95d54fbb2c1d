/*
 * Waits for the given job, if there is one, then fades alpha to 0 over 120 ms.
 */
package app.keyboard.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.Job

internal class ResetOffsetLambda(
    private val `$previousJob`: Job?,
    private val `$alpha`: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        `$previousJob`?.join()
        `$alpha`.animateTo(0f, animationSpec = tween(120))
    }
}
