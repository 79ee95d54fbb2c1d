package app.keyboard.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The swipe-up gesture of a two-symbol key (KeySymbols.letterSwipeUpDrag's pointer block, and SwipeModifiers'): a
 * press released at least threshold (dp) above where it went down runs onSwipeUp and consumes the release, so the
 * key's click (onFallbackTap) does not also fire; any other press is left to the click. It is called as a compiled
 * suspend lambda is (pointer scope, continuation); the trailing constructor argument is that lambda's completion,
 * always null here.
 */
class SwipeUpDragHandler(
    private val threshold: Float,
    private val onSwipeUp: functions.ActionCallback<*>,
    private val onFallbackTap: functions.ActionCallback<*>?,
    completion: Any?,
) : C3.d_2 {
    private suspend fun PointerInputScope.handleSwipes() = awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
            if (!change.pressed) {
                if (down.position.y - change.position.y >= threshold.toPx()) {
                    change.consume()
                    onSwipeUp.invoke()
                }
                break
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { (p1 as PointerInputScope).handleSwipes() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
