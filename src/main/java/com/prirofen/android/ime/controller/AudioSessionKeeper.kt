package com.prirofen.android.ime.controller

import app.audio.RecordingManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the recorder between dictations so the next one starts at once; release stops a running
 * recording session on the audio thread, trim does so when memory runs low.
 */
class AudioSessionKeeper(
    private val recorderFactory: () -> RecordingManager,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val clock: () -> Long,
    private val telemetry: (String, Map<String, Any?>) -> Unit,
) {
    val recorder: RecordingManager by lazy(recorderFactory)

    fun release() = stop("audio_session_release")

    fun trim() = stop("audio_session_trim")

    private fun stop(event: String) {
        val session = recorder.currentSession ?: return
        scope.launch(dispatcher) {
            recorder.stopSession(session)
            telemetry(event, mapOf("at" to clock()))
        }
    }
}
