/*
 * Tests FlashAsrClient.transcribe against a loopback HttpServer. The first test checks that the
 * WAV upload arrives as a multipart form at the joined URL and that the raw reply body comes back
 * unchanged. The second points the client at a closed port and checks the thrown
 * ProviderException, its Network classification and the retry traces handed to the callback.
 */
package app.asr2

import app.audio.WavEncoder
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class FlashAsrClientTest {
    /**
     * Passes its four arguments straight to transcribe; typing the result Any? lets the assertions
     * compare it directly with the raw reply text.
     */
    private suspend fun FlashAsrClient.send(wav: ByteArray, language: String?, prompt: String?, onRetry: (ProviderRetryTrace) -> Unit): Any? =
        transcribe(wav, language, prompt, onRetry)

    @Test
    fun dictationAudioIsUploadedAndTheProviderReplyReturned() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var form = ""
        server.createContext("/v1/audio/transcriptions") { exchange ->
            form = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
            val reply = "{\"text\":\"你好世界\"}".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            // The handler only sees the request if the base's trailing slash and the path's
            // leading slash join into /v1/audio/transcriptions.
            val config = AsrConfig("http://127.0.0.1:${server.address.port}/v1/", "sk-test", "whisper-1", "/audio/transcriptions", 30, "custom")
            val wav = WavEncoder.encodeWav(ByteArray(32000) { (it % 50).toByte() })
            val body = FlashAsrClient(config, createHttpClient()).send(wav, "zh", "Vime", {})
            assertEquals("{\"text\":\"你好世界\"}", body)
            assertTrue(form.contains("filename=\"audio.wav\"") && form.contains("whisper-1") && form.contains("name=\"language\"") && form.contains("Vime"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun anUnreachableProviderIsRetriedOnceThenFailsAsANetworkError() = runBlocking {
        // Binding port 0 and closing the socket at once leaves a free local port with no listener,
        // so every connect is refused.
        val port = ServerSocket(0).use { it.localPort }
        val config = AsrConfig("http://127.0.0.1:$port", "sk-test", "whisper-1", "/audio/transcriptions", 30, "custom")
        val retries = mutableListOf<ProviderRetryTrace>()
        try {
            FlashAsrClient(config, createHttpClient()).send(WavEncoder.encodeWav(ByteArray(3200)), null, null) { retries += it }
            fail("upload succeeded without a server")
        } catch (e: ProviderException) {
            // A status of -1 means no HTTP response was read.
            assertEquals(-1, e.statusCode)
            assertEquals(ProviderErrorKind.Network, ProviderErrors.classify(e))
        }
        // The single trace records the one retry, with the refused connect reported as network_io.
        assertEquals(1, retries.size)
        assertEquals("network_io", retries[0].failureKind)
    }
}
