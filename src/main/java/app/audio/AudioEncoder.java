package app.audio;

import java.util.Arrays;

/**
 * Turns a captured frame into the audio a realtime transcription session appends. Capture gives
 * 16 kHz mono PCM16 little-endian, which is the format the session declares (audio/pcm, rate
 * 16000), so a frame is handed on as a copy the session owns.
 */
public final class AudioEncoder {
    public final byte[] encode(byte[] frame) {
        return Arrays.copyOf(frame, frame.length);
    }
}
