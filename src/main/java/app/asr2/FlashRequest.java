/*
 * Holds the user, audio payload and recognition request that form one request, with equality over
 * all three fields. The four-argument constructor takes a presence mask with one bit per field.
 * All three low bits must be set, or b4.O_2.f is called with FlashRequestSerializer's descriptor.
 * The three-argument constructor builds a request directly from its parts.
 */
package app.asr2;

import strings.StringUtils;

public final class FlashRequest {
    public static final FlashRequestCompanion Companion = new FlashRequestCompanion();
    public final User user;
    public final AudioPayload audio;
    public final RecognitionRequest request;

    public FlashRequest(int i, User user, AudioPayload audio, RecognitionRequest recognitionRequest) {
        // Example: mask 5 (binary 101) lacks bit 1, the audio field, so 7 != 5 holds and the error
        // path is taken. throw null is reached only if b4.O_2.f returns normally.
        if (7 != (i & 7)) {
            b4.O_2.f(i, 7, FlashRequestSerializer.instance.d());
            throw null;
        }
        this.user = user;
        this.audio = audio;
        this.request = recognitionRequest;
    }

    public FlashRequest(User user, AudioPayload audio, RecognitionRequest request) {
        this.user = user;
        this.audio = audio;
        this.request = request;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof FlashRequest)) {
            return false;
        }
        FlashRequest other = (FlashRequest) p1;
        if (!D3.l_2.a(this.user, other.user)) {
            return false;
        }
        if (!D3.l_2.a(this.audio, other.audio)) {
            return false;
        }
        if (!D3.l_2.a(this.request, other.request)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This reads user.uid, audio.data and request.modelName, so user, audio and request must
        // not be null when hashing.
        int hash = StringUtils.hashWith((this.user.uid.hashCode()) * 31, 31, this.audio.data);
        // The model-name hash is added to the combined user and audio hash with no further
        // multiply by 31.
        return ((this.request.modelName.hashCode()) + hash);
    }

    @Override
    public final String toString() {
        return "FlashRequest(user=" + this.user + ", audio=" + this.audio + ", request=" + this.request + ')';
    }
}
