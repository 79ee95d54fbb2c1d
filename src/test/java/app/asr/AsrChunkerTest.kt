package app.asr

import app.asr2.ChatTransport
import app.asr2.ProviderException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Long dictation sent in chunks: each chunk one WAV call, two at a time, the texts stitched in chunk order. */
@RunWith(RobolectricTestRunner::class)
class AsrChunkerTest {
    /** PCM of that many seconds (16 kHz mono 16-bit). */
    private fun pcm(seconds: Double) = ByteArray((32000 * seconds).toInt())

    /** Answers a WAV with its length in seconds (shorter audio answering later), or fails as [failFor] says. */
    private class Provider(val failFor: (Double) -> Throwable? = { null }) : ChatTransport {
        val running = AtomicInteger()
        @Volatile var most = 0
        val calls = AtomicInteger()

        override suspend fun transcribe(data: ByteArray, first: String?, second: String?): Any? {
            val now = running.incrementAndGet()
            synchronized(this) { most = maxOf(most, now) }
            calls.incrementAndGet()
            try {
                assertEquals("RIFF", String(data, 0, 4, Charsets.US_ASCII))
                val seconds = (data.size - 44) / 32000.0
                delay((400 / seconds).toLong())
                failFor(seconds)?.let { throw it }
                return String.format(Locale.ROOT, "%.1fs", seconds)
            } finally {
                running.decrementAndGet()
            }
        }
    }

    @Test
    fun chunksGoAsWavTwoAtATimeAndAreStitchedInChunkOrder() = runBlocking {
        val provider = Provider()
        val chunker = AsrChunker(this, provider, "s1", "custom")
        chunker.enqueueChunk(pcm(2.0), "target_silence")
        // Under 2 s: not sent.
        chunker.enqueueChunk(pcm(1.5), "target_silence")
        chunker.enqueueChunk(pcm(4.0), "max")
        chunker.enqueueChunk(pcm(3.0), "max")
        chunker.enqueueTail(pcm(0.5))

        assertEquals("2.0s 4.0s 3.0s 0.5s", chunker.stitchChunks().rawStitchedText)
        assertEquals(4, provider.calls.get())
        assertEquals(2, provider.most)
    }

    @Test
    fun aFailedChunkFailsTheTranscriptWhileTheTailsFailureIsSwallowed() = runBlocking {
        val serverError = ProviderException(500, "busy", null, null, null, 0)
        try {
            // The chunk calls run in the caller's job (on its thread), as the terminal decode runs them.
            coroutineScope {
                val chunker = AsrChunker(this, Provider { if (it > 3) serverError else null }, "s1", "custom")
                chunker.enqueueChunk(pcm(2.0), "max")
                chunker.enqueueChunk(pcm(4.0), "max")
                chunker.stitchChunks()
            }
            fail("a failed chunk gives no transcript")
        } catch (e: ProviderException) {
            assertSame(serverError, e)
        }

        // A tail too short for the provider adds nothing and is no failure; any other failure of the tail is kept.
        val tooShort = ProviderException(400, "{\"error\":\"audio too short\"}", null, null, null, 0)
        val shortTail = AsrChunker(this, Provider { if (it < 1) tooShort else null }, "s2", "custom")
        shortTail.enqueueChunk(pcm(2.0), "max")
        shortTail.enqueueTail(pcm(0.5))
        assertEquals("2.0s", shortTail.stitchChunks().rawStitchedText)
        assertNull(shortTail.failure)

        val unavailable = ProviderException(503, "down", null, null, null, 0)
        val lostTail = AsrChunker(this, Provider { if (it < 1) unavailable else null }, "s3", "custom")
        lostTail.enqueueChunk(pcm(2.0), "max")
        lostTail.enqueueTail(pcm(0.5))
        assertEquals("2.0s", lostTail.stitchChunks().rawStitchedText)
        assertSame(unavailable, lostTail.failure)
    }
}
