/*
 * Holds one byte array as an AudioMarker, storing the given reference without copying.
 */
package app.asr;

public final class PcmChunk implements AudioMarker {
    public final byte[] data;

    public PcmChunk(byte[] data) {
        this.data = data;
    }
}
