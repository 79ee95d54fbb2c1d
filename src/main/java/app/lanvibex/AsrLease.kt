/*
 * Gives one caller serialized access to a shared speech session. Each chunk is recognized on the
 * IO dispatcher while holding the session's mutex. Closing finishes the session once, and chunks
 * sent after close fail the closed check.
 */
package app.lanvibex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.withLock

class AsrLease(
    @JvmField internal val entry: SpeechSession,
    private val modelId: String
) {
    private var closed = false

    suspend fun transcribeChunk(pcm16: ByteArray, durationMs: Long): String {
        require(durationMs in 1L..30_000L) {
            "QuickNote requires a bounded audio chunk"
        }
        // The timeout is twice the chunk length, clamped to 8–60 s: 3,000 ms gives 8,000, and
        // 20,000 ms gives 40,000.
        val timeoutMs = (durationMs * 2).coerceIn(8_000L, 60_000L)
        yield()
        return withContext(Dispatchers.IO) {
            entry.mutex.withLock {
                check(!closed) { "Local ASR lease is closed" }
                try {
                    val provider = entry.delegate as? BudgetedAsrProvider
                        ?: error("Local ASR provider has no per-call budget")
                    provider.recognizeWav(pcm16, modelId, null, timeoutMs)
                } catch (throwable: Throwable) {
                    // The entry sees every failure before the caller gets the same throwable back.
                    entry.handleFailure(throwable)
                    throw throwable
                }
            }
        }
    }

    suspend fun close() {
        // NonCancellable lets finishSession run even for a cancelled caller, and the flag, read
        // under the mutex, turns repeat closes into no-ops.
        withContext(NonCancellable + Dispatchers.IO) {
            entry.mutex.withLock {
                if (!closed) {
                    closed = true
                    entry.finishSession()
                }
            }
        }
    }
}
