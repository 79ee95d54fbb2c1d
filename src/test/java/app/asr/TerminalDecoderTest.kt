/*
 * Tests TerminalDecoder under Robolectric against a ChatTransport object that answers each call
 * with the PCM size it received. The decoder is built with a model lookup that yields that
 * transport only for id "sv", a fixed chunk size of 64,000 bytes, and an event sink that appends
 * to events. The session's landing policy appends "。" to the decoded text. The tests cover a
 * chunked decode, a model that cannot be found, and a session discarded while its transcription
 * still waits.
 */
package app.asr

import app.asr2.ChatTransport
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terminal (on-device) decode of a stopped dictation: its audio split in chunks, each sent as WAV, the text landed. */
@RunWith(RobolectricTestRunner::class)
class TerminalDecoderTest {
    /**
     * JUnit makes a fresh instance per test, so both lists start empty each time.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val sizes = mutableListOf<Int>()

    /** The on-device model "sv": each WAV answered with its PCM byte count. */
    private val model = object : ChatTransport {
        override suspend fun transcribe(data: ByteArray, first: String?, second: String?): Any? {
            assertEquals("RIFF", String(data, 0, 4, Charsets.US_ASCII))
            // A canonical WAV header is 44 bytes, so this is the PCM payload length of the chunk.
            sizes += data.size - 44
            return "[${data.size - 44}]"
        }
    }

    private fun decoder() = TerminalDecoder({ id -> if (id == "sv") model else null }, kotlinx.coroutines.GlobalScope, Dispatchers.Unconfined,
        { 64_000 }, { event, fields -> events += event to fields }, { 1_000L })

    private fun session(modelId: String) = RecordingState(TerminalSessionContext(VoicePreviewSessionFacts(SessionMode.Normal, false, "s1", false), true, modelId,
        LandingPolicy { _, text -> VoicePreviewLanding(text + "。", "Pass", null, false, 0, true) }, C3.d_2 { _, _ -> Unit }))

    @Test
    fun theCaptureIsDecodedInChunksAndItsLandingKept() = runBlocking {
        val state = session("sv")
        decoder().runDecode(state, ByteArray(150_000), 4_687L, 900L)

        // 150,000 bytes at 64,000 per chunk gives 64,000 + 64,000 + 22,000, sent in that order.
        assertEquals(listOf(64_000, 64_000, 22_000), sizes)
        val result = state.result
        // The chunk replies are joined with no separator, and the landing adds "。" once.
        assertEquals("[64000][64000][22000]。", result.text)
        assertEquals(3, result.chunks)
        assertEquals(4_687L, result.audioMs)
        assertEquals("terminal_decode_done", events.last().first)
    }

    @Test
    fun aModelThatCannotBeHadLeavesNoResult() = runBlocking {
        val state = session("missing")
        decoder().runDecode(state, ByteArray(70_000), 2_187L, 900L)

        assertNull(state.result)
        assertEquals(listOf<Int>(), sizes)
        assertEquals("terminal_decode_failed", events.last().first)
        assertEquals("IllegalStateException", events.last().second["error"])
    }

    @Test
    fun aSessionCancelledAfterItsStopLandsNoText() = runBlocking {
        // The reply stays pending, so the decode is still suspended in transcribe when the session
        // is finished and discarded.
        val reply = CompletableDeferred<String>()
        val slow = object : ChatTransport {
            override suspend fun transcribe(data: ByteArray, first: String?, second: String?): Any? = reply.await()
        }
        val decoder = TerminalDecoder({ slow }, kotlinx.coroutines.GlobalScope, Dispatchers.Unconfined,
            { 64_000 }, { event, fields -> events += event to fields }, { 1_000L })
        decoder.startSession(session("sv").context)
        decoder.decodeCapture(ByteArray(70_000), 2_187L, 900L)
        decoder.finishSession()
        decoder.discardSession("s1")
        reply.complete("late")

        // The late reply arrives after the discard and must leave no outcome for "s1".
        assertNull(decoder.outcomeFor("s1"))
        assertEquals("terminal_decode_cancelled", events.last().first)
    }
}
