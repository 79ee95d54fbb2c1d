package app.asr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs runDecode on the given scope; cancelling the returned Job stops it.
 */
internal fun TerminalDecoder.launchCaptureHandling(
    scope: CoroutineScope,
    request: RecordingState,
    pcm: ByteArray,
    startMs: Long,
    endMs: Long,
): Job =
    scope.launch {
        runDecode(request, pcm, startMs, endMs)
    }
