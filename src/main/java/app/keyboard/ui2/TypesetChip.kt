package app.keyboard.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The voice status line's typeset chip ("已排版"), as VoiceStateLabel builds it: its semantics block
 * (ControllerUnit 1: a button whose click runs the current tap callback), its tap handler
 * (StateUpdateContinuation: a press released on the chip runs it) and its empty content (NoOpBlock).
 */
class ControllerUnit(private val onTap: R.Z_2<*>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as J0.j
        J0.u_2.h(semantics, 0)
        J0.u_2.e(semantics, {
            (onTap.value as () -> Any?).invoke()
            true
        })
        return Unit
    }
}

/** The typeset chip's tap handler (its pointerInput block), called as a compiled suspend lambda is. */
class StateUpdateContinuation(private val onTap: R.Z_2<*>, completion: Any?) : C3.d_2 {
    private suspend fun PointerInputScope.detectTaps() = awaitEachGesture {
        awaitFirstDown()
        if (waitForUpOrCancellation() != null) {
            (onTap.value as () -> Any?).invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { (p1 as PointerInputScope).detectTaps() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}

/** A surface's content that shows nothing (the typeset chip's label stands beside it). */
object NoOpBlock {
    @JvmField
    val content: (Any?, Any?) -> Any? = { _, _ -> Unit }
}

/**
 * VoiceInputComposables.withClickIf's pointer handler (kind 2): every pointer change of a gesture is consumed
 * until all pointers are up, so a touch on the element does not reach what lies beneath it. It is called as a
 * compiled suspend lambda is; the trailing constructor argument is that lambda's completion, always null here.
 */
class TimedBlock(private val kind: Int, completion: Any?) : C3.d_2 {
    private suspend fun PointerInputScope.consumeTouches() = awaitEachGesture {
        do {
            val event = awaitPointerEvent()
            event.changes.forEach { it.consume() }
        } while (event.changes.any { it.pressed })
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { (p1 as PointerInputScope).consumeTouches() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
