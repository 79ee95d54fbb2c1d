/*
 * Passes one transport attempt through unchanged to TranscribeCoroutine.runTransport, which the
 * retry loop in transcribe calls once per attempt.
 */
package app.asr2

import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun runResponseStream(
    client: OkHttpClient, config: PagePlanClient, request: Request,
    understanding: NetworkTimingListener, diarize: Boolean, sendFrames: suspend () -> Unit,
    index: Int,
): String = TranscribeCoroutine.runTransport(
    client, config, request, understanding, diarize, sendFrames, index,
)
