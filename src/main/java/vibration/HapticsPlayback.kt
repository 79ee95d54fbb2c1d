package vibration

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A finished dictation's success haptic at the default intensity, launched on the haptics scope:
 * the view's keyboard tap twice, at the onsets of the enhanced intensity's double pulse
 * ({0, 45, 80, 45}: the second pulse starts 125 ms after the first).
 */
class HapticsPlayback(
    private val haptics: HapticFeedback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        haptics.performHaptic(FeedbackType.Voice, 3)
        delay(125L)
        haptics.performHaptic(FeedbackType.Voice, 3)
    }
}
