/*
 * Tests the key probes. transcribeRequest uploads a probe WAV, llmChatRequest sends a one-message
 * chat, and probeAsrConnection posts the probe audio to the DashScope generation path. Each test
 * registers one canned reply on a loopback HttpServer through answer, which records the
 * Authorization header and the raw body for the assertions. Outcomes are Success with the raw
 * body, Empty, or Failure with a user message.
 */
package app.asr2

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProviderKeyTestTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which stop
     * shuts down.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var received = ""
    private var authorization: String? = null

    /**
     * Registers the handler before starting the server and returns a base URL ending in /v1/. The
     * body is read as ISO-8859-1 so the WAV bytes stay searchable as text.
     */
    private fun answer(status: Int, body: String, path: String = "/v1/audio/transcriptions"): String {
        server.createContext(path) { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            received = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}/v1/"
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun aWorkingKeyTranscribesTheProbeAudio() = runBlocking {
        val baseUrl = answer(200, "{\"text\":\"\"}")
        val outcome = transcribeRequest("sk-test", baseUrl, SpeechClient(), "whisper-1")
        assertEquals(Outcome.Success("{\"text\":\"\"}"), outcome)
        assertEquals("Bearer sk-test", authorization)
        assertTrue(received.contains("filename=\"probe.wav\"") && received.contains("RIFF") && received.contains("whisper-1"))
    }

    @Test
    fun aRejectedKeyFailsWithTheProvidersReason() = runBlocking {
        val baseUrl = answer(401, "{\"error\":{\"message\":\"bad key\",\"code\":\"invalid_api_key\"}}")
        val outcome = transcribeRequest("sk-wrong", baseUrl, SpeechClient(), "whisper-1") as Failure
        // The invalid_api_key code maps to the invalid-key message prefixed with ASR.
        assertEquals("ASR: API Key 无效", outcome.userMessage)
    }

    @Test
    fun tooShortAudioCountsAsReachingTheServiceAndABlankKeyIsNotSent() = runBlocking {
        val baseUrl = answer(400, "{\"error\":{\"message\":\"Audio file is too short\"}}")
        // A 400 saying the audio is too short counts as reaching the service, so the probe reports
        // Empty rather than Failure.
        assertEquals(Empty.INSTANCE, transcribeRequest("sk-test", baseUrl, SpeechClient(), "whisper-1"))
        // Cleared so the next assertion can tell whether the blank-key probe made any request.
        received = ""
        val blank = transcribeRequest(" ", baseUrl, SpeechClient(), "whisper-1") as Failure
        assertEquals("API Key 为空", blank.userMessage)
        // A whitespace-only key fails before any request is made, leaving received empty.
        assertEquals("", received)
    }

    @Test
    fun anLlmKeyIsTestedWithAOneMessageChat() = runBlocking {
        val reply = "{\"choices\":[{\"message\":{\"content\":\"ok\"}}]}"
        val baseUrl = answer(200, reply, "/v1/chat/completions")
        assertEquals(Outcome.Success(reply), SpeechClient().llmChatRequest("sk-llm", baseUrl, "deepseek-chat"))
        assertEquals("Bearer sk-llm", authorization)
        assertTrue(received.contains("\"model\":\"deepseek-chat\"") && received.contains("\"messages\""))
    }

    @Test
    fun aDashScopeKeyIsTestedWithTheBundledProbeAudio() = runBlocking {
        val reply = "{\"output\":{\"text\":\"\"}}"
        val baseUrl = answer(200, reply, "/api/v1/services/aigc/multimodal-generation/generation")
        // The base URL is rewritten from /v1/ to /api/v1/ so the probe's path lands on the
        // registered context.
        assertEquals(Outcome.Success(reply), probeAsrConnection(SpeechClient(), "sk-qwen", "fun-asr-flash", baseUrl.replace("/v1/", "/api/v1/")))
        assertEquals("Bearer sk-qwen", authorization)
        // The probe WAV goes as a data URL ("UklGR" is "RIFF" in base64) to the model named.
        assertTrue(received.contains("\"model\":\"fun-asr-flash\"") && received.contains("data:audio/wav;base64,UklGR"))
    }
}
