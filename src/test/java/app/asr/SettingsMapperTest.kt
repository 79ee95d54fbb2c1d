/*
 * Feeds single values through a SettingsMapper of a given kind and checks what it emits
 * downstream. Recording times are cut to whole seconds, a quick note's transient fields are reset,
 * and a number becomes a flag.
 */
package app.asr

import app.quicknote2.QuickNoteRecordingState
import app.recording.RecordingStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsMapperTest {
    /**
     * Returns the last value the mapper emitted, or null if it emitted none.
     */
    private fun map(kind: Int, value: Any?): Any? = runBlocking {
        var out: Any? = null
        SettingsMapper(FlowCollector { out = it }, kind).emit(value)
        out
    }

    @Test
    fun recordingTicksWithinOneSecondGiveEqualStatuses() {
        assertEquals(RecordingStatus(true, false, 2000L, "m", false), map(4, RecordingStatus(true, false, 2750L, "m", false)))
        assertEquals(map(4, RecordingStatus(true, false, 2001L)), map(4, RecordingStatus(true, false, 2999L)))
        val recording = QuickNoteRecordingState("n1", true, false, false, 4321L, "preview", "msg", null)
        // When not closing, the elapsed time becomes -1 and both texts are cleared; while closing,
        // only 4321 ms is cut down to 4000.
        assertEquals(QuickNoteRecordingState("n1", true, false, false, -1L, "", null, null), map(7, recording))
        val closing = QuickNoteRecordingState("n1", true, false, true, 4321L, "preview", "msg", null)
        assertEquals(4000L, (map(7, closing) as QuickNoteRecordingState).elapsedMs)
        assertEquals(true, map(12, 3))
        assertEquals(false, map(12, 0))
    }
}
