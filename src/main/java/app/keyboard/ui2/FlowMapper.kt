package app.keyboard.ui2

import app.quicknote2.QuickNoteRecordingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of [source]'s values mapped by [kind]. Kind 2 (QuickNoteService's notification) is the
 * quick-note recording state with its elapsed time in whole seconds, as the notification shows
 * it. Kind 0 (the keyboard's recording status, VoiceInputComposables) is not known yet.
 */
class FlowMapper(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        2 -> (value as QuickNoteRecordingState).let {
            QuickNoteRecordingState.`copy$default`(it, null, false, false, false, it.elapsedMs / 1000 * 1000, null, null, null, 0xef)
        }
        else -> throw IllegalArgumentException("FlowMapper kind $kind")
    }
}
