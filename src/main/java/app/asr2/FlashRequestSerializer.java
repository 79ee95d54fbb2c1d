/*
 * Encodes a FlashRequest by writing its three parts at indices 0, 1 and 2, each with its own
 * serializer. Decodes one by reading indices in whatever order the decoder yields until it reports
 * -1, then builds the request from the parts and a bitmask of the indices seen. The shared
 * descriptor, built once in the static block, carries the element names that both directions rely
 * on.
 */
package app.asr2;

/** Serializer for FlashRequest: user, audio and request, all required, in that order. */
public final class FlashRequestSerializer implements b4.y_2 {
    public static final FlashRequestSerializer instance = new FlashRequestSerializer();
    private static final Z3.f_2 descriptor;

    static {
        // The element count of 3 must match the three names registered below and the indices the
        // switch handles.
        final b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.providers.VolcengineBigAsrFlashClient.FlashRequest", instance, 3);
        generatedDescriptor.m("user", false);
        generatedDescriptor.m("audio", false);
        generatedDescriptor.m("request", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(final d4.v_2 encoder, final Object o) {
        final FlashRequest request = (FlashRequest) o;
        D3.l_2.f(request, "value");
        final d4.v_2 composite = encoder.a(descriptor);
        composite.r(descriptor, 0, UserSerializer.instance, request.user);
        composite.r(descriptor, 1, AudioPayloadSerializer.instance, request.audio);
        composite.r(descriptor, 2, RecognitionRequestSerializer.instance, request.request);
        composite.w(descriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        a4.a_2 composite = decoder.y(descriptor);
        User user = null;
        AudioPayload audio = null;
        RecognitionRequest recognition = null;
        // Bits 1, 2 and 4 mark user, audio and request. For example, all three present gives 7,
        // and only user and request gives 5; the FlashRequest constructor receives this mask.
        int seen = 0;
        while (true) {
            int index = composite.f(descriptor);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    user = (User) composite.h(descriptor, 0, UserSerializer.instance, user);
                    seen |= 1;
                    break;
                case 1:
                    audio = (AudioPayload) composite.h(descriptor, 1, AudioPayloadSerializer.instance, audio);
                    seen |= 2;
                    break;
                case 2:
                    recognition = (RecognitionRequest) composite.h(descriptor, 2, RecognitionRequestSerializer.instance, recognition);
                    seen |= 4;
                    break;
                default:
                    // An index outside 0..2 aborts decoding with an exception carrying that index.
                    throw new X3.e_2(index);
            }
        }
        composite.d(descriptor);
        return new FlashRequest(seen, user, audio, recognition);
    }

    @Override
    public final X3.a_2[] c() {
        return new X3.a_2[]{UserSerializer.instance, AudioPayloadSerializer.instance, RecognitionRequestSerializer.instance};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
