/*
 * Encodes an AudioPayload as its one data element and decodes it back, recording in a mask whether
 * data was read so AudioPayload's constructor can reject input lacking it.
 */
package app.asr2;

/** Serializer for AudioPayload with one required string element, data, at index 0. */
public final class AudioPayloadSerializer implements b4.y_2 {
    public static final AudioPayloadSerializer instance = new AudioPayloadSerializer();
    private static final Z3.f_2 descriptor;

    static {
        final b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.providers.VolcengineBigAsrFlashClient.Audio", instance, 1);
        generatedDescriptor.m("data", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(final d4.v_2 encoder, final Object o) {
        final AudioPayload audio = (AudioPayload) o;
        D3.l_2.f(audio, "value");
        final d4.v_2 composite = encoder.a(descriptor);
        composite.v(descriptor, 0, audio.data);
        composite.w(descriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        a4.a_2 composite = decoder.y(descriptor);
        String data = null;
        // Stays 0 unless index 0 arrives; a 0 mask makes AudioPayload's constructor throw.
        int seen = 0;
        while (true) {
            int index = composite.f(descriptor);
            if (index == -1) {
                break;
            }
            // Only index 0 exists, so any other index that does not end the loop throws.
            if (index != 0) {
                throw new X3.e_2(index);
            }
            // A repeated index 0 overwrites data, so the last value read wins.
            data = composite.g(descriptor, 0);
            seen = 1;
        }
        composite.d(descriptor);
        return new AudioPayload(data, seen);
    }

    @Override
    public final X3.a_2[] c() {
        return new X3.a_2[]{b4.b0_2.a};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
