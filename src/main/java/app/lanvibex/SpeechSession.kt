package app.lanvibex

import app.asr2.ChatTransport
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Wraps a transcription delegate, counts the sessions opened on it and reports
 * the model to the listener once it should be torn down.
 */
class SpeechSession(
    internal val delegate: ChatTransport,
    private val modelId: String,
    private val listener: (String, ChatTransport) -> Unit,
) : ChatTransport, AsrStep, AsrQualityStep {
    /**
     * Sessions not yet released. check() decrements it and fails if it would go below zero.
     */
    @JvmField internal val pendingCount = AtomicInteger(0)

    /**
     * Guards session opening and release.
     */
    internal val mutex = Mutex()

    /**
     * Set once the delegate reports a fatal runtime error.
     */
    private val cancelled = AtomicBoolean(false)

    /**
     * Run speech recognition with the delegate. If the delegate fails with a
     * runtime error, this session is marked cancelled and reported to the listener.
     */
    override suspend fun transcribe(
        audio: ByteArray,
        language: String,
        mode: String
    ): String {
        // Failures are only inspected here, never swallowed, so callers still see the original
        // error.
        return try {
            delegate.transcribe(audio, language, mode) as String
        } catch (error: Throwable) {
            handleFailure(error)
            throw error
        }
    }

    /**
     * Forwards to the delegate when it supports this step.
     */
    override suspend fun evaluate() =
        when (val delegate = delegate) {
            is AsrStep -> delegate.evaluate()
            else -> Unit
        }

    override suspend fun check() {
        withContext(Dispatchers.IO) {
            mutex.withLock { finishSession() }
        }
    }

    /**
     * One release, run by the caller under [mutex].
     */
    internal suspend fun finishSession() {
        // Only the last release forwards to the delegate and, after a
        // fatal error, reports the model to the listener.
        val warmup = delegate
        // An extra release throws IllegalStateException after the count has already
        // dropped below zero.
        pendingCount.decrementAndGet()
            .also { check(it >= 0) }
        // Other sessions are still open, so the delegate stays alive and nothing is
        // reported.
        if (pendingCount.get() != 0) return
        // Delegates without AsrQualityStep get no release call.
        if (warmup is AsrQualityStep) warmup.check()
        if (cancelled.get()) {
            listener(modelId, this@SpeechSession)
        }
    }

    /**
     * Holding the mutex keeps opening from interleaving with a release.
     */
    suspend fun openSession(model: String): AsrLease =
        mutex.withLock {
            AsrLease(entry = this, modelId = model)
        }

    /**
     * Handle a failure from the delegate. If the error is a runtime failure, the
     * session is marked cancelled and the model is reported to the listener.
     */
    internal fun handleFailure(error: Throwable) {
        // Errors other than AsrException, including cancellation, leave the session unmarked.
        val exception = error as? AsrException ?: return
        val runtimeFailure =
            exception.errorCode in
                listOf(
                    AsrErrorCode.RuntimeUnavailable,
                    AsrErrorCode.DecodeFailed,
                    AsrErrorCode.RecognitionTimeout,
                    AsrErrorCode.OutOfMemory,
                )
        // Other error codes leave the session usable and unreported.
        if (!runtimeFailure) return
        // The flag is never cleared, so the last release reports the model a second time.
        cancelled.set(true)
        listener(modelId, this)
    }

    companion object {
        /** The static entry FinishSessionContinuation re-enters: one release of [session], with [continuation] as its completion. */
        @JvmStatic
        fun finishSession(session: SpeechSession, continuation: Continuation<Any?>): Any? {
            val block: suspend SpeechSession.() -> Any? = { finishSession() }
            return block.startCoroutineUninterceptedOrReturn(session, continuation)
        }
    }
}
