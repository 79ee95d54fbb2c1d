package app.progress

import app.ui.CompletionFlagCollector
import app.ime.text.ComposingSession
import vibration.StateHolder

class ProgressCollector(
    private val runner: ComposingSession,
    private val state: suspend (Any) -> Unit,
    private val holder: StateHolder
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched back step (StateHolder launches this collector in its scope). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run(O3.u_2.of(scope))

    suspend fun run(scope: O3.u_2) {
        if (!runner.enabled) return
        val progress = D3.s_2()
        val flow = R3.b_2(holder.owner as Q3.g_2, true)
        // The collector marks the flag once the flow has been collected to its end.
        state(R3.l_2(flow, CompletionFlagCollector(progress, null, 2)))
        // Fails when state returns before the flow is collected to its end, because then the
        // completion flag is never marked.
        if (!progress.d) throw IllegalStateException("You must collect the progress flow")
    }
}
