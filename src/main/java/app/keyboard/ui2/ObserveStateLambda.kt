/*
 * Drives one press-and-release gesture. The press fades the highlight in, and a completed release
 * reports a tap if tapping is enabled. A fade-out that waits for the fade-in always follows, even
 * if the gesture is cancelled.
 */
package app.keyboard.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ObserveStateLambda(
    private val `$key`: String,
    private val `$scope`: CoroutineScope,
    private val `$job`: MutableState<Job?>,
    private val `$alpha`: Animatable<Float, AnimationVector1D>,
    private val `$tapEnabled`: MutableState<Boolean>,
    private val `$onTap`: MutableState<(String) -> Unit>,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        // Also reacts to presses that another handler already consumed.
        awaitFirstDown(requireUnconsumed = false)
        // Cancels any earlier animation so only one job drives alpha at a time.
        `$job`.value?.cancel()
        `$job`.value = `$scope`.launch { ShowAlphaLambda(`$alpha`).invoke() }
        try {
            val up = waitForUpOrCancellation(PointerEventPass.Main)
            // A null result means the gesture was cancelled, so no tap fires. The callback is read
            // at tap time, so the latest one is used.
            if (up != null && `$tapEnabled`.value) {
                `$onTap`.value(`$key`)
            }
        } finally {
            // Fade back out once the previous animation has finished
            val previous = `$job`.value
            // The previous job is captured before it is overwritten, so the new job joins the
            // fade-in and not itself.
            `$job`.value = `$scope`.launch { ResetOffsetLambda(previous, `$alpha`).invoke() }
        }
    }
}
