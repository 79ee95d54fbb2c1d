/*
 * Holds the repository mutex for the whole call, encodes the PCM as WAV, stores the start time in
 * the chunk info, then traces, logs and transcribes. On failure it stores the failure time and
 * exception, traces them with the provider's error fields and rethrows. On success it stores the
 * finish time and text, traces and logs them, and returns the text.
 */
package app.asr

import app.audio.WavEncoder

// Encodes one PCM chunk as WAV and transcribes it, one call at a time; only a failing transcription call is traced as failed.
internal suspend fun asrChunkCall(repository: AsrChunker, pcmBytes: ByteArray, chunkIndexArg: Int, enqueueReasonArg: String): String {
  val chunkIndex = chunkIndexArg
  val enqueueReason = enqueueReasonArg
  // The mutex is acquired before the try, so the release in finally runs only once the mutex is
  // held.
  repository.mutex.acquire()
  try {
    val wav = WavEncoder.encodeWav(pcmBytes)
    val callStart = System.currentTimeMillis()
    repository.updateChunkInfo(chunkIndex, BytesLambda(wav, callStart, 0))
    // Duration is computed in Long before dividing: 64000 PCM bytes give 64000 * 1000 / 32000 =
    // 2000 ms.
    repository.trace("asr_chunk_call_start", mapOf("idx" to chunkIndex.toString(), "pcmBytes" to pcmBytes.size.toString(), "wavBytes" to wav.size.toString(), "audioDurationMs" to (pcmBytes.size * 1000L / 32000).toString(), "enqueueReason" to enqueueReason, "tail" to false.toString()))
    SessionLog.logInfo("VImeChunk", "chunk_call_start", mapOf("idx" to chunkIndex.toLong(), "pcmBytes" to pcmBytes.size.toLong(), "wavBytes" to wav.size.toLong()), mapOf("tail" to false), null, 0x10)
    val text = try {
      repository.transcribeChunk(wav, chunkIndex, false, enqueueReason)
    } catch (e: Throwable) {
      val failTime = System.currentTimeMillis()
      repository.updateChunkInfo(chunkIndex, ErrorFieldsUpdater(failTime, e, 0))
      // Latency is clamped at zero, and the provider's fields are added last, so they win on a key
      // clash.
      repository.trace("asr_chunk_call_failed", mapOf("idx" to chunkIndex.toString(), "error" to e::class.java.simpleName, "callLatencyMs" to (failTime - callStart).coerceAtLeast(0).toString(), "tail" to false.toString()) + repository.providerErrorFields(e))
      throw e
    }
    val doneTime = System.currentTimeMillis()
    repository.updateChunkInfo(chunkIndex, IconPainter(doneTime, text, 0))
    repository.trace("asr_chunk_call_done", mapOf("idx" to chunkIndex.toString(), "textChars" to text.length.toString(), "callLatencyMs" to (doneTime - callStart).coerceAtLeast(0).toString(), "tail" to false.toString()))
    SessionLog.logInfo("VImeChunk", "chunk_call_done", mapOf("idx" to chunkIndex.toLong(), "textChars" to text.length.toLong()), mapOf("tail" to false), null, 0x10)
    return text
  } finally {
    repository.mutex.release()
  }
}
