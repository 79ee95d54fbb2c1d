package app.asr2;

/** The audio of a Volcengine flash request: the whole recording, base64 encoded. */
public final class AudioPayload {
    public static final AudioPayloadCompanion Companion = new AudioPayloadCompanion();
    public final String data;

    public AudioPayload(String data) {
        this.data = data;
    }

    // Deserialization constructor: bit 1 of seenMask marks data as present
    public AudioPayload(String data, int seenMask) {
        if (1 != (seenMask & 1)) {
            b4.O_2.f(seenMask, 1, AudioPayloadSerializer.instance.d());
            throw null;
        }
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AudioPayload && D3.l_2.a(this.data, ((AudioPayload) other).data));
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "AudioPayload(data=" + this.data + ")";
    }
}
