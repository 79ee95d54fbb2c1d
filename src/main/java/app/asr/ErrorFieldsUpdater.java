/*
 * Returns an updated ChunkTelemetry through ChunkTelemetry.copy, filled with the captured time and
 * the simple class name of the captured error. Kind 0 passes null for the other arguments with
 * mask 1407. Kind 1 also passes 0 and the label too_short with mask 127, and any other kind passes
 * 0 and the label infra.
 */
package app.asr;

import kotlin.jvm.functions.Function1;

public final class ErrorFieldsUpdater implements Function1 {
    public final long timeMs;
    public final Throwable error;
    public final int kind;

    public ErrorFieldsUpdater(long timeMs, Throwable error, int kind) {
        this.kind = kind;
        this.timeMs = timeMs;
        this.error = error;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ChunkTelemetry telemetry = (ChunkTelemetry) value;
                return ChunkTelemetry.copy(telemetry, null, null, timeMs, null,
                        error.getClass().getSimpleName(), null, 1407);
            }

            case 1: {
                ChunkTelemetry telemetry = (ChunkTelemetry) value;
                return ChunkTelemetry.copy(telemetry, null, null, timeMs, 0,
                        error.getClass().getSimpleName(), "too_short", 127);
            }

            default: {
                ChunkTelemetry telemetry = (ChunkTelemetry) value;
                return ChunkTelemetry.copy(telemetry, null, null, timeMs, 0,
                        error.getClass().getSimpleName(), "infra", 127);
            }
        }
    }
}
