/*
 * Decodes split audio through a chunker running on the decoder's dispatcher, enqueuing the middle
 * chunks, then the optional tail, then stitching them. A recorded failure is rethrown unless it is
 * an empty-transcript quality-gate rejection with non-blank stitched text. In that case the result
 * holder is flagged and the text is returned.
 */
package app.asr

import app.asr2.ChatTransport
import app.collect.CompletionFlag
import app.lanvibex.AsrErrorCode
import app.lanvibex.AsrException
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.transcript(
    session: TerminalDecoder,
    transport: ChatTransport,
    audio: Split,
    resultHolder: CompletionFlag,
): String {
    val replay = AsrChunker(CoroutineScope(coroutineContext + session.decodeDispatcher), transport, null, null)
    for (chunk in audio.middle) {
        replay.enqueueChunk(chunk as ByteArray, "terminal", null)
    }
    audio.tail?.let { final -> replay.enqueueTail(final, null) }
    val result = replay.stitchChunks()
    val failure = replay.failure
    if (failure != null) {
        val quality = failure as? AsrException ?: throw failure
        val acceptedQualityGate = quality.errorCode == AsrErrorCode.EmptyTranscript &&
            quality.extra in TerminalDecoder.qualityGateReasons &&
            !result.rawStitchedText.isBlank()
        if (!acceptedQualityGate) throw failure
        resultHolder.value = true
    }
    return result.rawStitchedText
}
