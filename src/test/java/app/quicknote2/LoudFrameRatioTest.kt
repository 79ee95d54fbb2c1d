package app.quicknote2

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The self check's share of loud frames in a recorded segment's 16-bit PCM. */
class LoudFrameRatioTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun onlyWholeFramesAboveTheThresholdCount() {
        val loud = ByteArray(3200) { i -> if (i % 2 == 0) 0xE8.toByte() else 0x03 } // every sample 1000
        val edge = ByteArray(3200) { i -> if (i % 2 == 0) 0x2C.toByte() else 0x01 } // every sample 300: not loud
        val file = folder.newFile("s1.pcm")
        file.writeBytes(loud + edge + loud + loud.copyOf(1000))
        val capture = Capture("n1", "s1", file, false, false, false, null, 0L, 0, 0L, 0)

        // 2 loud of 3 whole frames, in per cent.
        assertEquals(66L, LoudFrameRatioJob(capture, null).o(kotlin.Unit))
    }
}
