/*
 * Installs a Robolectric AudioRecord source that fills each read with a sine tone and sleeps 10 ms
 * per read, for tests that need a steadily paced microphone.
 */
package app.audio

import org.robolectric.shadows.ShadowAudioRecord

/** The tests' microphone: a steady 440 Hz tone at 16 kHz, 16-bit little-endian, a read every 10 ms. */
object ToneMicrophone {
    fun install() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            var n = 0

            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                var i = 0
                // n counts samples across reads, so the wave runs on without a break. Each sample
                // takes two bytes, low byte first, and an odd last byte is left untouched.
                while (i + 1 < size) {
                    val s = (8000 * Math.sin(2 * Math.PI * 440 * n++ / 16000.0)).toInt()
                    data[offset + i] = s.toByte()
                    data[offset + i + 1] = (s shr 8).toByte()
                    i += 2
                }
                Thread.sleep(10)
                return size
            }
        })
    }
}
