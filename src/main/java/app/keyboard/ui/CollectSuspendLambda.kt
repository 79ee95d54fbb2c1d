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
 * constructor argument is that lambda's completion, always null here. NineGridKt's rail builds it with the
 * keyboard state and the query too: its viewport goes to the actions under that query (the rail's memory key,
 * the nine-grid spelling).
 */
class RailScrollEffect(private val railState: SpeechSource, private val actions: SurfaceActions, completion: Any?) : C3.d_2 {
    private var memoryKey: String? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(uiState: R.Z_2<*>, railState: SpeechSource, actions: SurfaceActions, memoryKey: String?, completion: Any?) :
        this(railState, actions, completion) {
        this.memoryKey = memoryKey
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? {
        val key = memoryKey
        val block: suspend () -> Unit = if (key == null) {
            { railState.collectSurfaceActions(actions) }
        } else {
            {
                snapshotFlow(SurfaceEventReader(railState, 0)).distinctUntilChanged().collect { (index, offset) ->
                    actions.updateCandidateSyllableRailViewport.invoke(key, index, offset)
                }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
