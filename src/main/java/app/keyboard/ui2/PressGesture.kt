package app.keyboard.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A chip's press tracking (TierChip's pointerInput block): onPressChange(true) when a pointer goes down, false
 * when it is released or the gesture is cancelled. It is called as a compiled suspend lambda is (pointer scope,
 * continuation); the trailing constructor argument is that lambda's completion, always null here.
 */
open class PressGesture(private val onPressChange: Function1<Any?, Any?>, completion: Any?) : C3.d_2 {
    private suspend fun PointerInputScope.trackPresses() = awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        onPressChange(true)
        waitForUpOrCancellation()
        onPressChange(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { (p1 as PointerInputScope).trackPresses() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}

/** KeyChip's press tracking: the same steps, reported to the key's onPress. */
class KeyPressGesture(onPress: Function1<Any?, Any?>, completion: Any?) : PressGesture(onPress, completion)
