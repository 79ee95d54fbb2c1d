package app.asr.flow

import app.text.FallbackSink
import app.ui2.UiHelpers

// For each event: a classified event with flag bits 0x21 and no handled change goes to the holder;
// an unclassified event goes to the fallback.
suspend fun observeLoop(scope: FlowHost, holder: StateHolder, fallback: FallbackSink) {
    val config = ContextLookup.find(scope).config
    val sink = DbWriteSink(config)
    UiHelpers.runAction(scope) { flow ->
        val event = Classification.awaitEvent(flow)
        // The 0x21 mask accepts either bit 0x01 or bit 0x20, not only both.
        if (Classification.isClassified(event) && (event.flags and 0x21) != 0) {
            if (event.changes.none { it.isHandled }) {
                Classification.handleClassified(flow, holder, sink, event)
                // Returning here skips the fallback check.
                return@runAction
            }
        }
        // Classified events that fail the flag or handled test are dropped.
        if (!Classification.isClassified(event)) {
            Classification.handleFallback(flow, fallback, event)
        }
    }
}
