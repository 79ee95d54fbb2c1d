package app.keyboard.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A pressed key label's pointer handler (KeyPressText's pointerInput block, keyed on the text, the
 * reporter id and the offset): while a press is down the label is captured (onCapture gets the
 * text, so the bubble shows it); when it ends the capture is cleared, and a press released on the
 * key runs onEditAction.
 */
class SuggestionLauncher(
    private val text: String,
    private val onEditAction: () -> Any?,
    private val onCapture: (String?) -> Any?,
    private val reporterId: String?,
    private val randomPx: Float,
    completion: Any?,
) : C3.d_2 {
    private suspend fun PointerInputScope.trackPress() = awaitEachGesture {
        awaitFirstDown()
        onCapture(text)
        val up = waitForUpOrCancellation()
        onCapture(null)
        if (up != null) {
            onEditAction()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { (p1 as PointerInputScope).trackPress() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
