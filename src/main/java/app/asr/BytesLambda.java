/*
 * Function object that takes a ChunkTelemetry and returns a copy of it carrying this byte array's
 * length and the stored offset.
 */
package app.asr;

import kotlin.jvm.functions.Function1;

public final class BytesLambda implements Function1 {

    public final byte[] bytes;
    public final long offset;
    public final int kind;

    public BytesLambda(byte[] bytes, long offset, int kind) {
        this.kind = kind;
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg) {
        // Both branches cast the argument to ChunkTelemetry, so any other argument fails the cast.
        // Kind 0 reads the length as a long and narrows it to int, which gives the same value
        // because array lengths fit in an int.
        switch (this.kind) {
            case 0: {
                ChunkTelemetry telemetry = (ChunkTelemetry) arg;
                long length = this.bytes.length;
                return ChunkTelemetry.copy(telemetry, (int) length, this.offset, null, null, null, null, 1951);
            }
            default: {
                ChunkTelemetry telemetry = (ChunkTelemetry) arg;
                int length = this.bytes.length;
                return ChunkTelemetry.copy(telemetry, length, this.offset, null, null, null, null, 1951);
            }
        }
    }
}
