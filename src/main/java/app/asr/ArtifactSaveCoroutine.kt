package app.asr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs handleCapture on the given scope; cancelling the returned Job stops it.
 */
internal fun TerminalEngineManager.launchCaptureHandling(
    scope: CoroutineScope,
    request: CaptureRequest,
    pcm: ByteArray,
    startMs: Long,
    endMs: Long,
): Job =
    scope.launch {
        handleCapture(request, pcm, startMs, endMs)
    }
