package app.keyboard.ui2

import app.quicknote2.QuickNoteRecordingState
import app.recording.RecordingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of [source]'s values mapped by [kind], each with its elapsed time in whole seconds, as it is
 * shown (the distinct flow after it then changes once a second): kind 2 is QuickNoteService's
 * notification's quick-note recording state, kind 0 the keyboard's quick-note status (the recording
 * capsule, VoiceInputComposables, over the ControllerStateHolder's RecordingStatus).
 */
class FlowMapper(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        2 -> (value as QuickNoteRecordingState).let {
            QuickNoteRecordingState.`copy$default`(it, null, false, false, false, it.elapsedMs / 1000 * 1000, null, null, null, 0xef)
        }
        0 -> (value as RecordingStatus).let { it.copy(elapsedMs = it.elapsedMs / 1000 * 1000) }
        else -> throw IllegalArgumentException("FlowMapper kind $kind")
    }
}
