/*
 * Observes holder's state as a flow and collects it into a CollectSink built from timer and scope.
 */
package app.asr.flow

import app.keyboard.ui.CollectSink
import t.b_2

suspend fun collectLambda(
    holder: BooleanStateHolder,
    timer: b_2,
    scope: AsrScope,
) {
    val flow = ComposeHelpers.observeFlow(StateMapper(18, holder))
    val sink = CollectSink(timer, 1, scope)
    flow.collect(sink)
}
