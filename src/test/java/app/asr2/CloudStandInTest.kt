/*
 * Runs the app's provider clients against a local CloudStandIn server and checks that each gets
 * back a transcript describing the audio it sent. Each test builds audio with tone, sends it
 * through one client (multipart upload, flash recognize, chat completion or realtime WebSocket),
 * decodes the JSON body with the shared json config, and compares the text. JUnit makes a new
 * instance per test, so each test has its own server, closed by stop.
 */
package app.asr2

import app.audio.WavEncoder
import app.quicknote.JsonConfigLambda
import app.standin.CloudStandIn
import app.ui2.AppHelpersKt.buildJsonConfig
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The provider clients in the build against the local cloud stand-in (stubs/app/standin). */
class CloudStandInTest {
    private val cloud = CloudStandIn()
    private val json = buildJsonConfig(JsonConfigLambda(13))

    @After
    fun stop() = cloud.close()

    /** 16 kHz mono 16-bit PCM of a square wave at that amplitude, as the recorder hands it on. */
    private fun tone(seconds: Double, amplitude: Int): ByteArray {
        // At 16000 samples per second, 1.0 s gives 16000 samples, so 32000 bytes.
        val samples = (16000 * seconds).toInt()
        val pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The sign flips every 20 samples, giving a 400 Hz square wave. 16384 is half of full
        // scale, so peak 50% is expected; 8192 gives 25% and 32767 gives 100%.
        for (i in 0 until samples) pcm.putShort((if (i / 20 % 2 == 0) amplitude else -amplitude).toShort())
        return WavEncoder.encodeWav(pcm.array())
    }

    /**
     * Shortens the transcribe call the tests repeat; callers cast the raw response body to String.
     */
    private suspend fun FlashAsrClient.send(wav: ByteArray): Any? = transcribe(wav, "zh", null, {})

    @Test
    fun dictationUploadedToAnOpenAiCompatibleProviderComesBackAsTheTranscriptOfThatAudio() = runBlocking {
        // Both requests are expected at /v1/audio/transcriptions, so the base ending in /v1/ and
        // the endpoint path join without a doubled slash.
        val config = AsrConfig(cloud.baseUrl() + "/v1/", "sk-local", "whisper-1", "/audio/transcriptions", 30, "custom")
        val client = FlashAsrClient(config, createHttpClient())
        val body = client.send(tone(1.0, 16384)) as String
        val text = (json.b(TranscriptionResponse.Companion.serializer(), body) as TranscriptionResponse).text
        assertEquals("[stand-in transcript] 1.00 s of audio, 16000 Hz, peak 50%", text)
        val shorter = json.b(TranscriptionResponse.Companion.serializer(), client.send(tone(0.5, 8192)) as String) as TranscriptionResponse
        assertEquals("[stand-in transcript] 0.50 s of audio, 16000 Hz, peak 25%", shorter.text)
        assertEquals(listOf("/v1/audio/transcriptions", "/v1/audio/transcriptions"), cloud.paths)
    }

    @Test
    fun volcengineFlashDictationGetsTheResultTextOfItsAudio() = runBlocking {
        val config = AsrConfig(cloud.baseUrl(), "volc-key", "", "/api/v3/auc/bigmodel/recognize/flash", 30, "custom")
        val body = ProviderHttpClient(config, createHttpClient()).transcribe(tone(2.0, 32767), "audio.wav", "audio/wav", {}) as String
        val response = json.b(FlashResponse.Companion.serializer(), body) as FlashResponse
        assertEquals("[stand-in transcript] 2.00 s of audio, 16000 Hz, peak 100%", response.result.text)
    }

    @Test
    fun anLlmKeyTestIsAnsweredFromTheMessageItSent() = runBlocking {
        // The assertions expect the reply's assistant content to be ping, taken from the message
        // the key test sent.
        val outcome = SpeechClient().llmChatRequest("sk-llm", cloud.baseUrl() + "/v1", "deepseek-chat") as Outcome.Success
        val response = json.b(ChatCompletionResponse.Companion.serializer(), outcome.body) as ChatCompletionResponse
        val message = (response.choices[0] as ChatChoice).message
        assertEquals("assistant", message.role)
        assertEquals("ping", message.content)
    }

    @Test
    fun realtimeDictationOverTheWebSocketEndsWithTheTranscriptOfTheAudioSent() = runBlocking {
        val session = RealtimeAsrSession {}
        val request = Request.Builder().url(cloud.webSocketUrl() + "/v1/realtime?intent=transcription")
            .header("Authorization", "Bearer sk-local").build()
        // The socket is assigned under the session's lock, and sessionReset runs before any audio
        // goes out.
        synchronized(session) { session.socket = OkHttpClient().newWebSocket(request, session) }
        sessionReset(session)
        // Dropping the 44-byte WAV header leaves raw PCM. 48000 bytes is 24000 samples, which is
        // 1.5 s at 16 kHz.
        val pcm = tone(1.5, 8192).copyOfRange(44, 44 + 48000)
        // Each 3200-byte chunk is 1600 samples, or 100 ms, so 15 chunks cover the audio.
        for (at in pcm.indices step 3200) session.sendAudio(pcm.copyOfRange(at, at + 3200))
        assertEquals("[stand-in transcript] 1.50 s of audio, 16000 Hz, peak 25%", session.finish())
    }
}
