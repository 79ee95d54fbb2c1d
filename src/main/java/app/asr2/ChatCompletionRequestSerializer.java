/*
 * Converts ChatCompletionRequest to and from a structured format using a four-element descriptor:
 * model, messages, temperature and stream, at indices 0 to 3. Decoding collects each element and a
 * bit mask of the elements seen, then hands both to the ChatCompletionRequest constructor.
 * Encoding writes all four fields in index order. The messages element reuses the serializer that
 * ChatCompletionRequest keeps at childSerializers[1].
 */
package app.asr2;

import java.util.List;

public final class ChatCompletionRequestSerializer implements b4.y_2 {
    private static final Z3.f_2 descriptor;
    public static final ChatCompletionRequestSerializer INSTANCE;

    static {
        ChatCompletionRequestSerializer serializer = new ChatCompletionRequestSerializer();
        INSTANCE = serializer;
        b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.providers.OpenAiCompatibleChatClient.ChatCompletionRequest", serializer, 4);
        generatedDescriptor.m("model", false);
        generatedDescriptor.m("messages", false);
        generatedDescriptor.m("temperature", false);
        generatedDescriptor.m("stream", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final X3.a_2[] c() {
        // Position 1 here and in the descriptor is messages, so this array's order has to follow
        // the descriptor's element order.
        X3.a_2 messagesSerializer = ChatCompletionRequest.childSerializers[1];
        return new X3.a_2[]{b4.b0_2.a, messagesSerializer, b4.q_2.a, b4.f_2.a};
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 desc = descriptor;
        a4.a_2 composite = decoder.y(desc);
        X3.a_2[] childSerializers = ChatCompletionRequest.childSerializers;
        // Bits 1, 2, 4 and 8 record model, messages, temperature and stream; input carrying only
        // model and stream gives seen = 1 | 8 = 9, with messages left null and temperature left
        // 0.0.
        int seen = 0;
        String model = null;
        List messages = null;
        double temperature = 0.0d;
        boolean stream = false;
        boolean reading = true;
        while (reading) {
            int index = composite.f(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                model = composite.g(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                // The earlier messages value is passed back in, so a repeated messages element is
                // read with the prior list as its starting value.
                messages = (List) composite.h(desc, 1, childSerializers[1], messages);
                seen |= 2;
            } else if (index == 2) {
                temperature = composite.r(desc, 2);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new X3.e_2(index);
                }
                stream = composite.A(desc, 3);
                seen |= 8;
            }
        }
        composite.d(desc);
        return new ChatCompletionRequest(seen, model, messages, temperature, stream);
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

    @Override
    public final void a(d4.v_2 encoder, Object obj) {
        ChatCompletionRequest value = (ChatCompletionRequest) obj;
        Z3.f_2 serialDesc = descriptor;
        d4.v_2 outputComposite = encoder.a(serialDesc);
        // Unlike the ASR result, no field is skipped here; every field is written each time.
        outputComposite.v(serialDesc, 0, value.model);
        outputComposite.r(serialDesc, 1, ChatCompletionRequest.childSerializers[1], value.messages);
        outputComposite.g(serialDesc, 2, value.temperature);
        outputComposite.c(serialDesc, 3, value.stream);
        outputComposite.w(serialDesc);
    }
}
