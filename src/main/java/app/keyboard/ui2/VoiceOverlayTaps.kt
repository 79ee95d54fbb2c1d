package app.keyboard.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * VoiceOverlayKt.outputModeChip's tap handler (its pointerInput block): a press released on the chip runs
 * onTap. It is called as a compiled suspend lambda is (pointer scope, continuation); the trailing constructor
 * argument is that lambda's completion, always null here.
 */
open class Span(private val onTap: Function0<Any?>, completion: Any?) : C3.d_2 {
    private suspend fun PointerInputScope.detectTaps() = awaitEachGesture {
        awaitFirstDown()
        if (waitForUpOrCancellation() != null) {
            onTap()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { (p1 as PointerInputScope).detectTaps() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}

/** VoiceOverlayKt.retryIcon's tap handler: the same steps, running onRetry. */
class ChunkDoneEvent(onRetry: Function0<Any?>, completion: Any?) : Span(onRetry, completion)
