package app.keyboard.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * Sets the flag once the load timeout has elapsed. CandidateLayout launches it as a compiled suspend lambda is
 * called (scope, continuation); the trailing constructor argument is that lambda's completion, always null here.
 */
class DelayedFlagSetter(
    private val flagState: MutableState<Boolean>,
    completion: Any?,
) : C3.d_2 {
    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    suspend operator fun invoke() {
        // If the caller is cancelled during the delay, the flag is never set.
        delay(CandidateLayouts.SHORT_DURATION)
        flagState.value = true
    }
}
