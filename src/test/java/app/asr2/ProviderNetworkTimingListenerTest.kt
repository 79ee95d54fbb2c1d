/*
 * Tests ProviderNetworkTimingListener as an OkHttp event listener. After a call it hands one
 * ProviderNetworkTiming to the NetworkTimingListener callback. The route category and request byte
 * count come from its constructor, and the protocol, status and outcome categories come from the
 * call. Both a successful loopback call and a refused connection are checked.
 */
package app.asr2

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProviderNetworkTimingListenerTest {
    private val timings = mutableListOf<ProviderNetworkTiming>()

    /**
     * Each client() call builds a fresh listener that appends to the shared timings list.
     */
    private fun client() = OkHttpClient.Builder()
        .eventListener(ProviderNetworkTimingListener(1, "llm_chat", 12L, NetworkTimingListener { timings += it }))
        .build()

    @Test
    fun aProviderCallReportsItsTimingOnce() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v1/chat/completions") { exchange ->
            val reply = "{}".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            client().newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/v1/chat/completions").build()).execute().use { it.body.string() }
        } finally {
            server.stop(0)
        }
        assertEquals(1, timings.size)
        val timing = timings[0]
        assertEquals("llm_chat", timing.routeCategory)
        assertEquals("http_1_1", timing.protocolCategory)
        assertEquals("2xx", timing.statusCategory)
        assertEquals("success", timing.outcomeCategory)
        // The GET sends no body, so the 12 reported here is the value given to the listener's
        // constructor.
        assertEquals(12L, timing.requestBytes)
        assertTrue(timing.totalMs >= 0)
    }

    @Test
    fun aFailedConnectionReportsNetworkIo() {
        val port = ServerSocket(0).use { it.localPort }
        // The connect exception is swallowed; only the timing report is checked.
        runCatching { client().newCall(Request.Builder().url("http://127.0.0.1:$port/").build()).execute() }
        assertEquals(listOf("network_io"), timings.map { it.outcomeCategory })
        // With no response, the status category is none.
        assertEquals("none", timings[0].statusCategory)
    }
}
