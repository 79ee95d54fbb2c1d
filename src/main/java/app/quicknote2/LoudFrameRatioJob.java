/*
 * Coroutine step that scans a recorded audio file and returns the percentage of loud frames, boxed
 * as a Long. Bytes go through a buffered stream into one reused frame buffer. Each full frame is
 * decoded into samples, and its RMS is compared with 300. The stream is passed to W2.L.h0 both
 * after the last frame and when a throwable escapes, and any throwable leaves o through rethrow.
 */
package app.quicknote2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

public final class LoudFrameRatioJob extends u3.i_2 implements C3.d_2 {
    public final Capture source;

    public LoudFrameRatioJob(Capture recordedAudio, s3.d_2 continuation) {
        super(2, continuation);
        this.source = recordedAudio;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new LoudFrameRatioJob(this.source, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((LoudFrameRatioJob) m((O3.u_2) obj, (s3.d_2) obj2))
                .o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        try {
            o3.a_2.e(obj);
            Logger logger = QuickNoteSelfCheck.logger;
            File file = this.source.file;
            D3.l_2.f(file, "file");
            // Reads 16-bit little-endian PCM in 3200-byte frames and counts frames whose RMS exceeds 300.
            byte[] frame = new byte[3200];
            FileInputStream fileInputStream = new FileInputStream(file);
            // The 65536-byte buffer lets the frame loop make many small reads without going to the
            // file each time.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 65536);
            long loudFrames = 0;
            long totalFrames = 0;
            while (true) {
                try {
                    // A single read may return fewer bytes than asked for, so reading repeats
                    // until the frame is full or the stream ends.
                    int totalRead = 0;
                    while (true) {
                        if (totalRead >= 3200) {
                            break;
                        }
                        int read = bufferedInputStream.read(frame, totalRead, 3200 - totalRead);
                        if (read < 0) {
                            break;
                        }
                        totalRead += read;
                    }
                    // A short trailing frame is dropped and ends the scan. For example, 7000 bytes
                    // give two frames, and the last 600 bytes are ignored.
                    if (totalRead < 3200) {
                        break;
                    }
                    totalFrames++;
                    double sumSquares = 0.0d;
                    int pos = 0;
                    while (true) {
                        // pos walks the even offsets, and next is its odd partner. The loop stops
                        // once next reaches 3200, so the last pair read is 3198/3199.
                        int next = pos + 1;
                        if (next >= 3200) {
                            break;
                        }
                        // The low byte is masked to unsigned, and the high byte keeps its sign
                        // through the short cast. For example, bytes 0x10 then 0xFF decode to
                        // -240.
                        double sample = (short) ((frame[next] << 8) | (frame[pos] & 255));
                        sumSquares += sample * sample;
                        pos += 2;
                    }
                    // 1600 is the number of samples per frame. A frame of constant 400s has RMS
                    // 400 and counts as loud; one of constant 200s does not.
                    if (Math.sqrt(sumSquares / 1600) > 300.0d) {
                        loudFrames++;
                    }
                } catch (Throwable th) {
                    // Before the throwable propagates, the stream is handed to W2.L.h0 together
                    // with it.
                    try {
                        throw th;
                    } finally {
                        W2.L.h0(bufferedInputStream, th);
                    }
                }
            }
            W2.L.h0(bufferedInputStream, null);
            // Returns the percentage of whole frames that are loud, or 0 when there are none.
            // Example: 7 loud frames out of 20 give 35.
            return new Long(totalFrames == 0 ? 0 : loudFrames * 100 / totalFrames);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and the declared
        // return is never produced.
        throw (T) thrown;
    }
}
