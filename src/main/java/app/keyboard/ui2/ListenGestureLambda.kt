/*
 * Handles gestures one after another. Each gesture gets a fresh ObserveStateLambda built from the
 * same shared job, alpha, tap flag and callback state. That way every press restarts the highlight
 * and may report a tap for this key.
 */
package app.keyboard.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ListenGestureLambda(
    private val `$key`: String,
    private val `$scope`: CoroutineScope,
    private val `$job`: MutableState<Job?>,
    private val `$alpha`: Animatable<Float, AnimationVector1D>,
    private val `$tapEnabled`: MutableState<Boolean>,
    private val `$onTap`: MutableState<(String) -> Unit>,
) {
    suspend operator fun invoke(`$this$awaitPointer`: PointerInputScope) {
        `$this$awaitPointer`.awaitEachGesture {
            with(ObserveStateLambda(`$key`, `$scope`, `$job`, `$alpha`, `$tapEnabled`, `$onTap`)) { invoke() }
        }
    }
}
