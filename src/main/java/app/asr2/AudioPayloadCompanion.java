/*
 * Hands out AudioPayloadSerializer's single shared instance as the payload's serializer.
 */
package app.asr2;

public final class AudioPayloadCompanion {
    public final X3.a_2 serializer() {
        return AudioPayloadSerializer.instance;
    }
}
