package app.keyboard.ui2

import android.content.Context
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * VoiceActionSlot's press handler (its pointerInput block, rebuilt for a new scope, scale, toggle, context or
 * label): a press scales the pill in (pressScale to 1, the animation's job kept in pressJob, an earlier one
 * cancelled), the release or cancel scales it back, and a press released on the pill toggles the mode. It is
 * called as a compiled suspend lambda is (pointer scope, continuation); the trailing constructor argument is that
 * lambda's completion, always null here.
 */
class RewriteLambda(
    private val scope: T3.c_2,
    private val pressJob: R.Z_2<Job?>,
    private val pressScale: t.b_2,
    private val onToggle: R.Z_2<*>,
    private val context: Context,
    private val label: String,
    completion: Any?,
) : C3.d_2 {
    private fun animatePress(target: Float) {
        pressJob.value?.cancel()
        pressJob.value = scope.launch { pressScale.c(target, null) }
    }

    private suspend fun PointerInputScope.handlePresses() = awaitEachGesture {
        awaitFirstDown()
        animatePress(1f)
        val up = waitForUpOrCancellation()
        animatePress(0f)
        if (up != null) {
            (onToggle.value as () -> Any?).invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { (p1 as PointerInputScope).handlePresses() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
