/*
 * Creates the model folder and files under the app's files directory, asks the component's
 * NoteSessionManager backend for a local transcriber, and feeds its render function WAV data built
 * from a generated tone. The tests cover a decoded chunk, refusal of raw PCM and of a two-channel
 * header, refusal of silence, and refusal of any chunk after onSelect has run.
 */
package app.quicknote2

import android.app.Application
import app.audio.WavEncoder
import app.host.ApplicationComponent
import app.lanvibex.AsrErrorCode
import app.lanvibex.AsrException
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A quick note's audio transcribed on the device: the component's backend leases the local model (LanveVelProvider over the sherpa-onnx stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalTranscriptionTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun localTranscriber(): ActionBinding {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val model = File(app.filesDir, "local-asr/models/sensevoice-small-int8").apply { mkdirs() }
        File(model, "model.int8.onnx").writeBytes(ByteArray(16))
        File(model, "tokens.txt").writeBytes(ByteArray(4))
        val backend = (component.controllerProvider.get() as NoteSessionManager).backend
        return runBlocking { backend.createLocalTranscriber() }
    }

    /**
     * 16-bit little-endian mono samples of a 440 Hz sine at amplitude 8000, at 16000 samples a
     * second: two seconds make 64000 bytes, low byte first.
     */
    private fun tone(seconds: Int): ByteArray {
        val pcm = ByteArray(16000 * 2 * seconds)
        for (i in 0 until pcm.size / 2) {
            val s = (Math.sin(2 * Math.PI * 440 * i / 16000) * 8000).toInt()
            pcm[2 * i] = s.toByte()
            pcm[2 * i + 1] = (s shr 8).toByte()
        }
        return pcm
    }

    /**
     * render is invoked as a suspending function of the audio bytes and the duration in
     * milliseconds, blocking the test thread until it returns or throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun transcribe(binding: ActionBinding, audio: ByteArray, durationMs: Long): String =
        runBlocking {
            (binding.render as suspend (ByteArray, Long) -> String)(audio, durationMs)
        }

    @Test
    fun aRecordedChunkIsTranscribedByTheInstalledModel() {
        val binding = localTranscriber()
        assertTrue(binding.enabled)
        // The stand-in describes the voiced audio it decoded.
        assertEquals("[1.99 s audio]", transcribe(binding, WavEncoder.encodeWav(tone(2)), 2000))
    }

    @Test
    fun audioThatIsNotMonoPcm16WavIsRefusedAsUndecodable() {
        val binding = localTranscriber()
        // Raw PCM with no RIFF header, and a WAV whose header says two channels.
        val stereo = WavEncoder.encodeWav(tone(1)).also { it[22] = 2 }
        for (audio in listOf(tone(1), stereo)) {
            try {
                transcribe(binding, audio, 1000)
                fail("transcribed audio the provider cannot decode")
            } catch (e: AsrException) {
                assertEquals(AsrErrorCode.DecodeFailed, e.errorCode)
            }
        }
    }

    @Test
    fun silenceIsRefusedAsAnEmptyTranscriptAndAClosedLeaseTakesNoChunk() {
        val binding = localTranscriber()
        try {
            // 32000 zero bytes make one second of silence at the rate tone uses.
            transcribe(binding, WavEncoder.encodeWav(ByteArray(32000)), 1000)
            fail("transcribed silence")
        } catch (e: AsrException) {
            assertEquals(AsrErrorCode.EmptyTranscript, e.errorCode)
        }
        @Suppress("UNCHECKED_CAST")
        runBlocking { (binding.onSelect as suspend () -> Unit)() }
        // After onSelect has run, the next chunk fails with IllegalStateException instead of an
        // AsrException.
        try {
            transcribe(binding, WavEncoder.encodeWav(tone(1)), 1000)
            fail("a closed lease transcribed")
        } catch (e: IllegalStateException) {
            assertEquals("Local ASR lease is closed", e.message)
        }
    }
}
