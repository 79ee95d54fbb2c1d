package app.keyboard.ui

import A.E_2 as SpeechSource  // the syllable rail's LazyListState
import androidx.compose.runtime.snapshotFlow
import app.keyboard.SuspendAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun SpeechSource.collectSurfaceActions(actions: SurfaceActions) {
    // Repeated snapshot values are dropped, so actions only see actual changes.
    snapshotFlow(SurfaceEventReader(this, 0))
        .distinctUntilChanged()
        .collect(
            SuspendAction(
                2,
                actions,
            ),
        )
}

/**
 * CandidateLayouts' syllable rail effect (launched again for a new rail state, session or composing text):
 * collectSurfaceActions on the rail, called as a compiled suspend lambda is (scope, continuation); the trailing
 * constructor argument is that lambda's completion, always null here.
 */
class RailScrollEffect(private val railState: SpeechSource, private val actions: SurfaceActions, completion: Any?) : C3.d_2 {
    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { railState.collectSurfaceActions(actions) }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
