/*
 * Feeds 16-bit PCM at 16 kHz to a recognizer and stream called by method name, returning the
 * recognized text after each step. acceptPcm16 converts and pushes samples, and finishInput pads
 * with silence and ends the input; both then read the text through drainText. Neither may run
 * after finishInput or close.
 */
package app.lanvibex

import app.ui2.ComposeUtils

internal class PcmRecognizer(
    private val recognizer: Any,
    private val stream: Any,
) : AutoCloseable {
    private var closed = false
    private var inputFinished = false

    fun acceptPcm16(pcm: ByteArray): String {
        check(!closed)
        check(!inputFinished)
        require(pcm.size % 2 == 0) { "unaligned_pcm16" }
        // Little-endian signed 16-bit samples scaled to [-1, 1).
        val samples =
            FloatArray(pcm.size / 2) { index ->
                val low = pcm[index * 2].toInt() and 0xFF
                // Only the high byte keeps its sign: bytes 0x00,0x80 give -32768, so -1.0, while
                // 0xFF,0x7F give 32767, about 0.99997.
                val high = pcm[index * 2 + 1].toInt()
                val sample = ((high shl 8) or low).toShort()
                sample / 32768f
            }
        ComposeUtils.invokeMethodByName(
            stream,
            "acceptWaveform",
            samples,
            16_000,
        )
        return drainText()
    }

    fun drainText(): String {
        // Decoding repeats while the stream is ready, so buffered audio is consumed before the
        // result is read.
        while (
            ComposeUtils.invokeMethodByName(recognizer, "isReady", stream) == true
        ) {
            ComposeUtils.invokeMethodByName(recognizer, "decode", stream)
        }
        val result = checkNotNull(ComposeUtils.invokeMethodByName(recognizer, "getResult", stream))
        return ComposeUtils.invokeMethodByName(result, "getText") as String
    }

    override fun close() {
        if (closed) return
        closed = true
        try {
            ComposeUtils.invokeMethodByName(stream, "release")
        } finally {
            ComposeUtils.invokeMethodByName(recognizer, "release")
        }
    }

    fun finishInput(): String {
        check(!closed)
        check(!inputFinished)
        inputFinished = true
        // Half a second of trailing silence at 16 kHz before marking the input finished.
        ComposeUtils.invokeMethodByName(
            stream,
            "acceptWaveform",
            FloatArray(8_000),
            16_000,
        )
        ComposeUtils.invokeMethodByName(stream, "inputFinished")
        return drainText()
    }
}
