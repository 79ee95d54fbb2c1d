package app.keyboard.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Sets the flag once the load timeout has elapsed. */
private class DelayedFlagSetter(
    private val flagState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // If the caller is cancelled during the delay, the flag is never set.
        delay(CandidateLayouts.SHORT_DURATION)
        flagState.value = true
    }
}
