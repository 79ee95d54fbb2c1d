/*
 * Returns the shared TranscriptionResponseSerializer instance for TranscriptionResponse.
 */
package app.asr2;

import X3.a_2;

public final class TranscriptionResponseCompanion {
    public final a_2 serializer() {
        return app.asr2.TranscriptionResponseSerializer.instance;
    }
}
