/*
 * Runs an action on scope that waits for a Main-stage result and triggers the sink's candidate
 * kind.
 */
package app.asr.flow

import app.speech.SpeechSink
import app.ui2.UiHelpers

suspend fun scopeLambda(message: ChatMessage, kind: CandidateKind, scope: FlowHost) {
    val sink = SpeechSink(18, kind)
    UiHelpers.runAction(scope) { flow ->
        val result = CoroutineHelpers.awaitResult(flow, Stage.Main)
        // A null result means nothing arrived, so nothing is triggered.
        if (result != null) {
            (sink.kind as CandidateKind).trigger()
        }
    }
}
