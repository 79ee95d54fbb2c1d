/*
 * Runs one preview session's recognizer: it feeds queued PCM frames in and publishes each result
 * through the session's commitText. Frames, the closed and stop flags and the failure reason are
 * shared with the session under its lock. The loop waits on the signal channel while the queue is
 * empty. However the run ends, the session is left closed with an empty queue, a closed channel
 * and a completed completion.
 */
package app.asr

import app.asr3.StreamingRecognizerFactory
import app.lanvibex.PcmRecognizer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The recognizer loop that PcmPreviewSession launches (a suspend lambda over the session). */
class RecognitionRunner(
    private val sink: Mutex,
    private val listener: PcmPreviewSession,
    private val config: StreamingRecognizerFactory,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            // Only one holder of this mutex runs a recognizer at a time; a session already closed
            // when the lock is taken creates none.
            sink.withLock {
                if (synchronized(listener.lock) { listener.closed }) return@withLock
                val recognizer = config.createRecognizer()
                try {
                    runLoop(recognizer)
                } finally {
                    recognizer.close()
                }
            }
            // A failure recorded by the session during the run is reported only after the
            // recognizer has been closed.
            val pendingError = synchronized(listener.lock) { listener.failureReason }
            if (pendingError != null) {
                listener.sessionLambda?.invoke(pendingError)
            }
        } catch (e: CancellationException) {
            handleCancellation(e)
        } catch (error: Throwable) {
            handleFailure(error)
        } finally {
            // Runs on success, failure and cancellation alike, so queued bytes are dropped and
            // anything awaiting completion is released.
            synchronized(listener.lock) {
                listener.closed = true
                listener.frames.clear()
                listener.bufferedBytes = 0
            }
            listener.signal.channel.close()
            listener.completion.complete(Unit)
        }
    }

    // Feeds queued audio into the recognizer until the session closes or the input ends
    private suspend fun runLoop(recognizer: PcmRecognizer) {
        while (true) {
            val next = synchronized(listener.lock) {
                when {
                    listener.closed -> QueueClosed
                    listener.frames.isNotEmpty() -> {
                        // bufferedBytes follows the queue; e.g. removing a 3200-byte frame from
                        // 6400 buffered bytes leaves 3200.
                        val bytes = (listener.frames.removeFirst() as ByteArray).also { listener.bufferedBytes -= it.size }
                        AudioChunk(bytes)
                    }
                    // Stop is honoured only once the queue is empty, so audio queued before the
                    // stop is still recognized.
                    listener.stopRequested -> EndOfStream
                    else -> AwaitingAudio
                }
            }
            when (next) {
                QueueClosed -> return
                EndOfStream -> {
                    publishResult(recognizer.finishInput())
                    return
                }
                // Suspends until signalled, then rechecks all state from the top of the loop.
                AwaitingAudio -> listener.signal.channel.receive()
                is AudioChunk -> publishResult(recognizer.acceptPcm16(next.bytes))
            }
        }
    }

    /**
     * Rethrown so cancellation propagates; the finally block still cleans up.
     */
    private suspend fun handleCancellation(e: CancellationException) {
        throw e
    }

    private suspend fun handleFailure(error: Throwable) {
        val closed = synchronized(listener.lock) { listener.closed }
        // Errors raised after the session closed are not reported.
        if (!closed) {
            listener.sessionLambda?.invoke(error.javaClass.simpleName)
        }
    }

    /** The session's commitText, a compiled suspend function: it skips blank and repeated text. */
    private suspend fun publishResult(text: String) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> PcmPreviewSession.commitText(listener, text, cont) }
    }
}
