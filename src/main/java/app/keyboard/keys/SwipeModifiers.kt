package app.keyboard.keys

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope

/** The swipe-up gesture of the keyboard's two-symbol keys. */
object SwipeModifiers {
    /**
     * A press that is released at least threshold (dp) above where it went down runs onSwipe and
     * consumes the release, so the key's clickable (onClick) does not also fire; any other press is
     * left to the clickable. The gesture restarts when either action changes.
     */
    @JvmStatic
    fun swipeable(modifier: d0.q_2, onSwipe: C3.a_2, onClick: C3.a_2, threshold: Float): d0.q_2 {
        val block: suspend PointerInputScope.() -> Unit = {
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                while (true) {
                    val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                    if (!change.pressed) {
                        if (down.position.y - change.position.y >= threshold.toPx()) {
                            change.consume()
                            onSwipe.b()
                        }
                        break
                    }
                }
            }
        }
        return w0.u_2.b(modifier, onSwipe, onClick, block)
    }
}
