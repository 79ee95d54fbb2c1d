/*
 * Drives PreviewSession with a fake editor that records each draft it is shown and a fake
 * recognizer that reports how much audio it got. The first test writes PCM into the session's
 * buffer, polls until the editor shows the matching draft, then stops capture for a last decode
 * and confirms the draft. The second test starts a session whose facts block previews, and checks
 * that nothing is shown and the gate event is logged.
 */
package app.asr

import app.asr2.ChatTransport
import app.ime.connection.EditResult
import app.settings.LlmModelPreset
import ime.input.InputController
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The live voice preview: buffered audio is decoded on each tick and shown as the editor's draft. In the Android
 * sandbox, as the app's code loads the platform's TLS provider, which fails outside it for every later test.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewSessionTest {
    private val shown = CopyOnWriteArrayList<String>()
    /**
     * textBeforeCursor answers from the last shown draft, which is what lets confirmPreview find
     * the draft still in place.
     */
    private val editor = object : InputController {
        override fun showPreview(text: String): Boolean = shown.add(text)
        override fun replacePreview(text: String): EditResult = EditResult.values().first()
        override fun finishPreview(): Boolean = true
        override fun clearPreview() {}
        override fun textBeforeCursor(length: Int): String? = shown.lastOrNull()?.takeLast(length)
    }

    /** A recognizer that hears how much audio it was given. */
    private val recognizer = object : ChatTransport {
        // Takes off the 44 header bytes of the WAV it receives, so the text names only the PCM
        // length.
        override suspend fun transcribe(data: ByteArray, first: String?, second: String?): Any = "heard ${data.size - 44} bytes"
    }

    /**
     * Polls every 20 ms for up to 5 s; on a timeout the error lists the drafts shown so far.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!check()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; shown $shown")
            Thread.sleep(20)
        }
    }

    @Test
    fun eachTickShowsTheAudioSoFarAndTheStopDecodesTheRestThenTheDraftIsConfirmed() {
        // A supervisor scope on the default dispatcher, cancelled in finally so the session's
        // ticks stop once the test ends.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val events = CopyOnWriteArrayList<String>()
        try {
            val session = PreviewSession(editor, { recognizer }, scope, Dispatchers.Default, Dispatchers.IO,
                { name, _ -> events.add(name) }, { true }, { _, _, _, _ -> }, { _, text -> VoicePreviewLanding(0, 16, text, "accept", null, false) },
                { it }, { LlmModelPreset.Baseline }, null, null)
            session.startSession(VoicePreviewSessionFacts(SessionMode.Normal, false, "s1", false))
            // 3200 bytes is 0.1 s of 16 kHz 16-bit mono audio; the write is made under
            // session.lock.
            synchronized(session.lock) { session.pcmBuffer.write(ByteArray(3200)) }
            waitFor("the first tick's preview") { shown.contains("heard 3200 bytes") }

            synchronized(session.lock) { session.pcmBuffer.write(ByteArray(1600)) }
            session.stopCapture()
            // After stopCapture, the last decode covers all 4800 bytes: the 3200 already shown
            // plus the 1600 written since.
            waitFor("the stop's last decode") { shown.contains("heard 4800 bytes") }
            assertEquals("heard 4800 bytes", shown.last())
            assertTrue(events.toString(), events.containsAll(listOf("preview_session_start", "preview_decode", "preview_capture_stopped")))

            // The draft still stands before the cursor, so it is confirmed and the session ends.
            assertTrue(session.confirmPreview("s1"))
            // Confirming clears the session token, which marks the session as ended.
            assertEquals(null, session.activeSessionToken)
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun aPasswordFieldGetsNoPreview() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val events = CopyOnWriteArrayList<String>()
        try {
            val session = PreviewSession(editor, { recognizer }, scope, Dispatchers.Default, Dispatchers.IO,
                { name, _ -> events.add(name) }, { true }, { _, _, _, _ -> }, { _, text -> VoicePreviewLanding(0, 16, text, "accept", null, false) },
                { it }, { LlmModelPreset.Baseline }, null, null)
            // The second fact is true here, which the test's name calls a password field.
            session.startSession(VoicePreviewSessionFacts(SessionMode.Normal, true, "s2", false))
            synchronized(session.lock) { session.pcmBuffer.write(ByteArray(3200)) }
            // An absence can't be polled for, so the test waits a fixed 700 ms to give any tick
            // time to run.
            Thread.sleep(700)
            assertTrue(shown.isEmpty())
            assertTrue(events.contains("preview_gate_blocked"))
        } finally {
            scope.cancel()
        }
    }
}
