/*
 * Serializer for ChatCompletionResponse built on a one-element descriptor. Encoding opens a
 * composite on the descriptor, writes choices with childSerializers[0] unless it can be skipped,
 * then closes it. Decoding reads element indexes until -1 and passes a seen bitmask to the
 * response constructor.
 */
package app.asr2;

import java.util.List;

public final class ChatCompletionResponseSerializer implements b4.y_2 {
    public static final ChatCompletionResponseSerializer instance = new ChatCompletionResponseSerializer();
    private static final Z3.f_2 descriptor;

    static {
        final b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.providers.OpenAiCompatibleChatClient.ChatCompletionResponse", instance, 1);
        // choices is registered with true, and the response constructor substitutes p3.v_2.d when
        // it never arrives.
        generatedDescriptor.m("choices", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(final d4.v_2 encoder, final Object o) {
        final ChatCompletionResponse chatCompletionResponse = (ChatCompletionResponse) o;
        D3.l_2.f(chatCompletionResponse, "value");
        final Z3.f_2 descriptor = ChatCompletionResponseSerializer.descriptor;
        final d4.v_2 composite = encoder.a(descriptor);
        final ChatCompletionResponseCompanion companion = ChatCompletionResponse.Companion;
        final boolean encodeDefaults = composite.x(descriptor);
        final List choices = chatCompletionResponse.choices;
        // The write is skipped only when encodeDefaults is false and D3.l_2.a(choices, p3.v_2.d)
        // holds.
        if (encodeDefaults || !D3.l_2.a(choices, p3.v_2.d)) {
            composite.r(descriptor, 0, ChatCompletionResponse.childSerializers[0], choices);
        }
        composite.w(descriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor = ChatCompletionResponseSerializer.descriptor;
        a4.a_2 composite = decoder.y(descriptor);
        X3.a_2[] serializers = ChatCompletionResponse.childSerializers;
        List choices = null;
        boolean reading = true;
        int seen = 0;

        while (reading) {
            int index = composite.f(descriptor);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 or -1 aborts decoding with an X3.e_2 carrying that
                    // index.
                    throw new X3.e_2(index);
                }

                // The previously read choices value is passed back in, and seen becomes 1 so the
                // constructor keeps the decoded list instead of the default.
                choices = (List) composite.h(descriptor, 0, serializers[0], choices);
                seen = 1;
            } else {
                reading = false;
            }
        }

        composite.d(descriptor);
        return new ChatCompletionResponse(seen, choices);
    }

    @Override
    public final X3.a_2[] c() {
        return new X3.a_2[]{ChatCompletionResponse.childSerializers[0]};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
