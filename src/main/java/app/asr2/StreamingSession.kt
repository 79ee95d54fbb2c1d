/*
 * Drives one duplex recognition task over a websocket, with every mutable field guarded by lock.
 * The server's task-started event completes audioChannel, which opens sendAudio; result-generated
 * events rebuild the running text and segment list from ended and pending sentences; finish sends
 * finish-task once and suspends on resultChannel until task-finished supplies the joined text. Any
 * protocol or service error goes through fail, which marks the session closed and completes both
 * deferreds exceptionally so waiters wake. Each transition is reported to onEvent, and close
 * cancels the deferreds and the socket.
 */
package app.asr2

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.NoSuchElementException
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString

/**
 * One streaming dictation session over a websocket: sends PCM frames, finishes the task and returns the text.
 *
 * [events] exposes the text recognized so far, and [close] releases the socket and pending results.
 *
 * State changes are reported through [onEvent].
 */
internal class StreamingSession(
    private val onEvent: (QwenMessageObservation) -> Unit
) : AsrSession {
    /**
     * handleServerMessage, sendAudio, the send step of finish and close all take this lock, so
     * server events and caller calls never interleave.
     */
    @JvmField internal val lock = Any()

    /**
     * Random per session; sent in the finish-task header and compared with the task_id of every
     * server message, where a mismatch fails the session as a protocol error.
     */
    @JvmField internal val taskId = UUID.randomUUID().toString()
    /**
     * Completed only by task-started; sendAudio and result-generated both require it, and fail
     * completes it exceptionally so finishWaiter wakes if the task never started.
     */
    internal val audioChannel = CompletableDeferred<Unit>()
    /**
     * Carries the joined final text from task-finished to finish, or the cause from fail.
     */
    private val resultChannel = CompletableDeferred<String>()

    // Finalized sentence texts, keyed by sentence id.
    private val sentences = sortedMapOf<Int, String>()

    private val textState = MutableStateFlow("")
    private val textFlow = textState.asStateFlow()
    private val segmentsState = MutableStateFlow(emptyList<QwenMessageSentence>())
    private val segmentsFlow = segmentsState.asStateFlow()

    /**
     * Latest partial sentence; each non-final result replaces both fields, and they clear once a
     * sentence with an id at least as large ends.
     */
    private var pendingSentenceId: Int? = null
    private var pendingText = ""

    /**
     * Set before the finish-task frame goes out, so a second finish call sends nothing; it also
     * stops sendAudio and is required by task-finished.
     */
    private var finishSent = false
    /**
     * Once true, server messages are ignored, fail does nothing and sendAudio refuses frames.
     */
    @JvmField internal var closed = false
    /**
     * Holds the provider exception from fail so sendAudio can rethrow it; timeout causes are not
     * stored here.
     */
    private var failure: Throwable? = null

    /**
     * Must be assigned before finish, close or sendAudio runs, since each uses it.
     */
    lateinit var socket: WebSocket

    override fun events(): StateFlow<String> = textFlow

    /**
     * Only the send step holds the lock; the await must not, because handleServerMessage needs the
     * lock to complete resultChannel.
     */
    override suspend fun finish(): String {
        try {
            synchronized(lock) {
                if (!closed && !finishSent) {
                    finishSent = true
                    val finish = buildJsonObject {
                        put("header", buildJsonObject {
                            put("action", "finish-task")
                            put("task_id", taskId)
                            put("streaming", "duplex")
                        })
                        put("payload", buildJsonObject {
                            put("input", buildJsonObject {})
                        })
                    }
                    // OkHttp's send returns false when the frame cannot be enqueued, such as while
                    // the socket is closing; fail then makes the await below throw.
                    if (!socket.send(finish.toString())) {
                        fail("message_finish_send_failed", FailureReason.SendQueue)
                    } else {
                        emitState(TaskEvent.FinishQueued)
                    }
                }
            }
            return resultChannel.await()
        } catch (t: TimeoutCancellationException) {
            synchronized(lock) {
                if (!closed) {
                    emitState(TaskEvent.Failed, FailureReason.Timeout)
                }
            }
            throw t
        } finally {
            close()
        }
    }

    /**
     * The first call wins, because closed blocks a later failure from replacing it. A Timeout
     * reason yields a SocketTimeoutException; any other reason yields a ProviderFailureException,
     * carrying refresh when given, which is kept in failure.
     */
    private fun fail(
        message: String,
        reason: FailureReason,
        status: HttpStatusClass? = null,
        state: TaskEvent = TaskEvent.Failed,
        refresh: ProviderErrorKind? = null
    ) {
        if (closed) {
            return
        }
        closed = true
        dispatchState(state, reason, status)
        val cause = when {
            reason == FailureReason.Timeout -> SocketTimeoutException(message)
            refresh != null -> ProviderFailureException(
                message, reason, status, refresh
            ).also { failure = it }

            else -> ProviderFailureException(message, reason, status).also {
                failure = it
            }
        }
        // Completing an already completed deferred has no effect, so after task-started only
        // resultChannel receives the cause.
        audioChannel.completeExceptionally(cause)
        resultChannel.completeExceptionally(cause)
    }

    private fun emitState(
        state: TaskEvent,
        reason: FailureReason? = null,
    ) {
        dispatchState(state, reason, null)
    }

    internal fun dispatchState(
        state: TaskEvent,
        reason: FailureReason?,
        httpStatus: HttpStatusClass?,
    ) {
        // runCatching swallows anything onEvent throws, so a listener error cannot abort a state
        // change; callers usually hold lock while this runs.
        runCatching {
            onEvent(QwenMessageObservation(state, reason, httpStatus))
        }
    }

    /**
     * Cancelling a deferred that already completed keeps its value; cancelling the socket drops
     * any queued frames.
     */
    override fun close() = synchronized(lock) {
        closed = true
        audioChannel.cancel()
        resultChannel.cancel()
        socket.cancel()
    }

    fun handleServerMessage(text: String) {
        synchronized(lock) {
            if (closed) return
            // Malformed JSON, missing keys, wrong value types, a foreign task_id and failed checks
            // all surface as one of the three caught exceptions and end in a Protocol failure.
            try {
                val root = Json.parseToJsonElement(text).jsonObject
                val header = root.getValue("header").jsonObject
                require(header.getValue("task_id").jsonPrimitive.content == taskId)

                when (header.getValue("event").jsonPrimitive.content) {
                    "task-started" -> {
                        emitState(TaskEvent.TaskStarted)
                        audioChannel.complete(Unit)
                    }

                    "result-generated" -> {
                        // A result before task-started fails the session.
                        check(audioChannel.isCompleted)
                        val payload = root.getValue("payload").jsonObject
                        val sentence = payload.getValue("output").jsonObject
                            .getValue("sentence").jsonObject
                        // Heartbeat sentences only report liveness and leave the text untouched.
                        val isHeartbeatSentence = (sentence["heartbeat"]?.jsonPrimitive?.booleanOrNull == true)
                        if (isHeartbeatSentence) {
                            emitState(TaskEvent.Heartbeat)
                            return@synchronized
                        }
                        val sentenceId = sentence.getValue("sentence_id").jsonPrimitive.int
                        val sentenceText = sentence.getValue("text").jsonPrimitive.content
                        val sentenceEnd = sentence.getValue("sentence_end").jsonPrimitive.boolean
                        // Ended sentences are stored by id, so a repeated id replaces its text and
                        // the sorted map keeps id order. Example: pending id 3 "hel", then id 3
                        // ends as "hello": the map gains 3 to "hello", the pending fields clear,
                        // and the text is "hello"; if id 2 ended instead, pending id 3 would stay
                        // and be appended.
                        if (sentenceEnd) {
                            sentences[sentenceId] = sentenceText
                            if (pendingSentenceId != null && pendingSentenceId!! <= sentenceId) {
                                pendingSentenceId = null
                                pendingText = ""
                            }
                        } else {
                            pendingSentenceId = sentenceId
                            pendingText = sentenceText
                        }
                        // Ended sentences in id order followed by the partial; the segment list
                        // mirrors this, with the partial flagged as not final.
                        textState.value = sentences.values.joinToString("") + pendingText
                        segmentsState.value =
                            sentences.entries.map { (id, text) -> QwenMessageSentence(id, taskId, text, true) } +
                                    listOfNotNull(
                                        if (pendingSentenceId != null) {
                                            QwenMessageSentence(
                                                pendingSentenceId!!,
                                                taskId,
                                                pendingText,
                                                false
                                            )
                                        } else {
                                            null
                                        }
                                    )
                        emitState(TaskEvent.ResultGenerated)
                    }

                    "task-finished" -> {
                        // task-finished without a prior finish-task is a protocol failure.
                        check(finishSent)
                        // Closing before completing makes later messages ignored; the result keeps
                        // only ended sentences and drops any pending partial.
                        closed = true
                        val result = sentences.values.joinToString("")
                        textState.value = result
                        segmentsState.value =
                            sentences.entries.map { (id, text) -> QwenMessageSentence(id, taskId, text, true) }
                        emitState(TaskEvent.TaskFinished)
                        resultChannel.complete(result)
                    }

                    "task-failed" -> {
                        // error_code may be absent, in which case null is passed for it.
                        fail(
                            "message_task_failed",
                            FailureReason.Service,
                            state = TaskEvent.TaskFailed,
                            refresh = ProviderErrors.classifyCode(
                                null,
                                header["error_code"]?.jsonPrimitive?.contentOrNull
                            )
                        )
                    }

                    else -> {
                        // Any other event name ends the session.
                        fail("message_unexpected_event", FailureReason.Protocol)
                    }
                }
            } catch (_: IllegalArgumentException) {
                fail("message_invalid_event", FailureReason.Protocol)
            } catch (_: IllegalStateException) {
                fail("message_invalid_event", FailureReason.Protocol)
            } catch (_: NoSuchElementException) {
                fail("message_invalid_event", FailureReason.Protocol)
            }
        }
    }

    override fun sendAudio(frame: ByteArray) = synchronized(lock) {
        // A stored provider failure is rethrown first so the caller sees its cause rather than the
        // generic state error.
        failure?.let { throw it }
        // Frames are accepted only after task-started and before finish or close.
        check(audioChannel.isCompleted && !closed && !finishSent) {
            "message_not_capturing"
        }
        // PCM16 uses two bytes per sample, so a frame of 3 bytes is rejected.
        require(frame.size % 2 == 0) {
            "pcm16_alignment"
        }
        // A refused send reports Failed with SendQueue and throws, but does not close the session
        // or set failure.
        if (!socket.send(frame.toByteString())) {
            emitState(TaskEvent.Failed, FailureReason.SendQueue)
            throw IOException("message_audio_send_failed")
        }
    }

    /**
     * Example: mask 12 sets bits 4 and 8, so status becomes null and state becomes Failed while
     * refresh passes through; a null state also becomes Failed.
     */
    companion object {
        /** [fail] in the call form of the decompiled socket listener: mask bits 4, 8, 16 take the defaults of status, state, refresh. */
        @JvmStatic
        fun reportFailure(session: StreamingSession, message: String, reason: FailureReason, status: HttpStatusClass?, state: TaskEvent?, refresh: ProviderErrorKind?, mask: Int) =
            session.fail(message, reason, if (mask and 4 != 0) null else status, if (mask and 8 != 0 || state == null) TaskEvent.Failed else state, if (mask and 16 != 0) null else refresh)
    }
}
