/*
 * Checks that ProviderHttpClient.transcribe, given the Volcengine flash-recognition path, posts
 * JSON instead of a form. The key goes in X-Api-Key, a fixed resource id header is added, and the
 * audio is Base64-encoded inside the body. A loopback HttpServer captures the request, and the raw
 * reply is returned as is.
 */
package app.asr2

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ProviderHttpClientTest {
    @Test
    fun volcengineFlashDictationSendsTheAudioAsBase64Json() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var sent = ""
        var apiKey: String? = null
        var resource: String? = null
        server.createContext("/api/v3/auc/bigmodel/recognize/flash") { exchange ->
            sent = String(exchange.requestBody.readBytes())
            apiKey = exchange.requestHeaders.getFirst("X-Api-Key")
            resource = exchange.requestHeaders.getFirst("X-Api-Resource-Id")
            val reply = "{\"result\":{\"text\":\"今天天气不错\"}}".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            // The model field is empty here, yet the body still names bigmodel.
            val config = AsrConfig("http://127.0.0.1:${server.address.port}", "volc-key", "", "/api/v3/auc/bigmodel/recognize/flash", 30, "custom")
            val wav = byteArrayOf(82, 73, 70, 70, 1, 2, 3, 4)
            val body = ProviderHttpClient(config, createHttpClient()).transcribe(wav, "audio.wav", "audio/wav", {})
            assertEquals("{\"result\":{\"text\":\"今天天气不错\"}}", body)
            assertEquals("volc-key", apiKey)
            assertEquals("volc.bigasr.auc_turbo", resource)
            val data = Base64.getEncoder().encodeToString(wav)
            // The body is compared as an exact string, so key order and the lack of whitespace are
            // part of what is checked; the API key also serves as the user id.
            assertEquals("{\"user\":{\"uid\":\"volc-key\"},\"audio\":{\"data\":\"$data\"},\"request\":{\"model_name\":\"bigmodel\"}}", sent)
        } finally {
            server.stop(0)
        }
    }
}
