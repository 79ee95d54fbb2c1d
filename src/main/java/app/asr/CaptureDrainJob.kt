/*
 * Waits for the capture session's job to finish. If the controller still holds the expected
 * session, it marks capture as drained, stops capture and, when any audio was captured, awaits the
 * streaming ASR session and stores its finished text in the shared result reference. The caller
 * shares captureState and resultDeferred as mutable references. Each stage is logged with the
 * controller's clock.
 */
package app.asr

import app.asr2.AsrSession as StreamingAsrSession
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

// app.asr.CaptureDrainJob
internal class CaptureDrainJob(
    private val sessionJob: Job?,
    private val controller: VoiceSessionController,
    private val expectedSessionId: String,
    private val captureState: Ref.BooleanRef,
    private val logger: EventSink?,
    private val finishStep: Deferred<StreamingAsrSession>?,
    private val resultDeferred: Ref.ObjectRef<String>
) {
    suspend fun drain(): Boolean {
        this.sessionJob?.join()
        coroutineContext.ensureActive()
        // If the session ID changed while joining, a newer session has taken over. Draining is
        // abandoned by cancellation, so nothing is written into that session's state.
        if (this.controller.sessionId != this.expectedSessionId) {
            throw CancellationException("session ended during capture drain")
        }
        this.captureState.element = true
        this.logger?.record(
            this.controller.audioFormat.nowMs(),
            "asr_message_capture_drained",
            emptyMap()
        )
        this.controller.captureController?.stopCapture()
        // An error the controller recorded surfaces here, after capture has stopped, so the caller
        // gets the failure instead of a transcript.
        val lastError = this.controller.lastError
        if (lastError != null) {
            throw lastError
        }
        // With zero captured bytes the finish step is never awaited, and resultDeferred keeps its
        // previous value.
        if (this.controller.capturedBytes == 0L) {
            return true
        }
        val result = (this.finishStep
            ?: throw IllegalStateException("Required value was null.")).await()
        this.logger?.record(
            this.controller.audioFormat.nowMs(),
            "asr_message_finish_called",
            emptyMap()
        )
        val text = result.finish()
        this.logger?.record(
            this.controller.audioFormat.nowMs(),
            "asr_message_returned",
            emptyMap()
        )
        this.resultDeferred.element = text as String
        return true
    }
}
