package app.asr

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private class RecognitionRunner(
    private val sink: Mutex,
    private val listener: PcmPreviewSession,
    private val config: StreamingRecognizerFactory,
) {
    suspend fun invokeSuspend() {
        try {
            // The mutex lets only one recognizer run at a time. Closed is checked after the lock
            // is taken, so a session closed while waiting does no work.
            sink.withLock {
                if (synchronized(listener.lock) { listener.closed }) return@withLock
                val recognizer = config.createRecognizer()
                try {
                    runLoop(recognizer)
                } finally {
                    // The recognizer is released even if the loop throws or is cancelled.
                    recognizer.close()
                }
            }
            // A pending error is reported only after the recognizer has been closed.
            val pendingError = synchronized(listener.lock) { listener.pendingError }
            if (pendingError != null) {
                listener.callbacks.onError(pendingError)
            }
        } catch (e: CancellationException) {
            handleCancellation(e)
        } catch (error: Throwable) {
            handleFailure(error)
        } finally {
            // This always runs, so waiters on done are released even after a failure or
            // cancellation.
            synchronized(listener.lock) {
                listener.closed = true
                listener.queue.clear()
                listener.queuedBytes = 0
            }
            listener.wakeups.close()
            listener.done.complete(Unit)
        }
    }

    // Feeds queued audio into the recognizer until the session closes or the input ends
    private suspend fun runLoop(recognizer: StreamingRecognizer) {
        while (true) {
            // The state is decided under the lock, and recognizer calls run outside it. Closed
            // wins over queued audio, and queued audio is drained before end of stream.
            val next = synchronized(listener.lock) {
                when {
                    listener.closed -> QueueClosed
                    listener.queue.isNotEmpty() -> {
                        val bytes = listener.queue.removeFirst().also { listener.queuedBytes -= it.size }
                        AudioChunk(bytes)
                    }
                    listener.inputFinished -> EndOfStream
                    else -> AwaitingAudio
                }
            }
            when (next) {
                QueueClosed -> return
                EndOfStream -> {
                    listener.publishResult(recognizer.finish())
                    return
                }
                AwaitingAudio -> listener.wakeups.receive()
                is AudioChunk -> listener.publishResult(recognizer.accept(next.bytes))
            }
        }
    }

    /**
     * Rethrown so cancellation propagates; the finally block still runs.
     */
    private suspend fun handleCancellation(e: CancellationException) {
        throw e
    }

    private suspend fun handleFailure(error: Throwable) {
        // Failures after close are dropped, and only the exception's simple class name is
        // reported.
        val closed = synchronized(listener.lock) { listener.closed }
        if (!closed) {
            listener.callbacks.onError(error.javaClass.simpleName)
        }
    }
}
