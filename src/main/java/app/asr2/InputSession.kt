package app.asr2

import app.callout.NotePage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The page plan of one document as it streams in: [PagePlanStreamer] hands each piece of the model's
 * reply here; the first piece starts a new plan. [lines] holds the plan's directive lines so far.
 */
class InputSession {
    private val reply = StringBuilder()
    private val state = MutableStateFlow<List<String>>(emptyList())

    /** The document the plan is for. */
    var document: NotePage? = null
        private set

    val lines: StateFlow<List<String>> get() = state

    /** The whole reply so far. */
    val text: String get() = synchronized(reply) { reply.toString() }

    fun applyPagePlanChunk(document: NotePage, chunk: String, isfirst: Boolean) {
        synchronized(reply) {
            if (isfirst || this.document !== document) reply.setLength(0)
            this.document = document
            reply.append(chunk)
            state.value = reply.lines().map { it.trim() }.filter { it.isNotEmpty() }
        }
    }
}
