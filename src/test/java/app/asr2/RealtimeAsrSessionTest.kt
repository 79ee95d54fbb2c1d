/*
 * Tests RealtimeAsrSession over a fake WebSocket that records each text frame into sent. session()
 * wires in the fake socket and delivers onOpen and a session.updated event; the tests then drive
 * the session by feeding JSON events to onMessage. One test follows a dictation from the setup
 * frame through audio append, delta, commit and completed transcript. The other checks that an
 * error event makes later audio sends throw.
 */
package app.asr2

import java.util.Base64
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.Request
import okhttp3.Response
import okhttp3.Protocol
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class RealtimeAsrSessionTest {
    private val sent = mutableListOf<String>()
    private val socket = object : WebSocket {
        override fun request(): Request = Request.Builder().url("http://127.0.0.1/").build()
        override fun queueSize(): Long = 0
        override fun send(text: String): Boolean = sent.add(text)
        // Binary frames are refused; only text frames are recorded.
        override fun send(bytes: ByteString): Boolean = false
        override fun close(code: Int, reason: String?): Boolean = true
        override fun cancel() {}
    }
    /**
     * onOpen takes a response, and a 101 Switching Protocols built on the fake socket's request
     * supplies it.
     */
    private val response = Response.Builder().request(socket.request()).protocol(Protocol.HTTP_1_1).code(101).message("Switching Protocols").build()

    private fun session(): RealtimeAsrSession {
        val session = RealtimeAsrSession {}
        session.socket = socket
        session.onOpen(socket, response)
        session.onMessage(socket, "{\"type\":\"session.updated\"}")
        return session
    }

    @Test
    fun realtimeDictationAppendsAudioAndReturnsTheCommittedTranscript() = runBlocking {
        val session = session()
        sessionReset(session)
        // The first frame sent is the session.update setup, carrying 16000.
        assertTrue(sent[0].contains("session.update") && sent[0].contains("16000"))
        val frame = ByteArray(640) { it.toByte() }
        session.sendAudio(frame)
        // Audio goes out as a Base64 string inside an input_audio_buffer.append frame.
        assertTrue(sent[1].contains("input_audio_buffer.append") && sent[1].contains(Base64.getEncoder().encodeToString(frame)))
        session.onMessage(socket, "{\"type\":\"conversation.item.input_audio_transcription.delta\",\"item_id\":\"i1\",\"delta\":\"hello \"}")
        // Deltas show up in events() before any commit.
        assertEquals("hello ", session.events().value)
        // finish waits for the server's replies, so it runs in async. runBlocking has a single
        // thread, so the loop yields until finish has sent its commit frame, and only then are the
        // replies fed in.
        val result = async { session.finish() }
        while (sent.none { it.contains("input_audio_buffer.commit") }) yield()
        session.onMessage(socket, "{\"type\":\"input_audio_buffer.committed\",\"item_id\":\"i1\"}")
        // The completed transcript for item i1, not the earlier delta, is what finish returns.
        session.onMessage(socket, "{\"type\":\"conversation.item.input_audio_transcription.completed\",\"item_id\":\"i1\",\"transcript\":\"hello world\"}")
        assertEquals("hello world", result.await())
    }

    @Test
    fun aServiceErrorFailsTheSessionWithItsKind() = runBlocking {
        val session = session()
        // After an error event with invalid_api_key, the next sendAudio throws with reason Service
        // and kind Authentication.
        session.onMessage(socket, "{\"type\":\"error\",\"error\":{\"code\":\"invalid_api_key\"}}")
        try {
            session.sendAudio(ByteArray(320))
            fail("audio accepted after a service error")
        } catch (e: ProviderFailureException) {
            assertEquals(FailureReason.Service, e.failure)
            assertEquals(ProviderErrorKind.Authentication, e.recognitionFailure)
        }
    }
}
