/*
 * Serializer for ChatMessage with two string elements, role at index 0 and content at index 1.
 * Encoding always writes both. Decoding accepts them in either order and reports which ones
 * arrived through a seen bitmask passed to the ChatMessage constructor.
 */
package app.asr2;

public final class ChatMessageSerializer implements b4.y_2 {
    public static final ChatMessageSerializer instance = new ChatMessageSerializer();
    private static final Z3.f_2 descriptor;

    static {
        final b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.providers.OpenAiCompatibleChatClient.ChatMessage", instance, 2);
        generatedDescriptor.m("role", false);
        generatedDescriptor.m("content", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(final d4.v_2 encoder, final Object o) {
        final ChatMessage chatMessage = (ChatMessage) o;
        D3.l_2.f(chatMessage, "value");
        final Z3.f_2 descriptor = ChatMessageSerializer.descriptor;
        final d4.v_2 composite = encoder.a(descriptor);
        composite.v(descriptor, 0, chatMessage.role);
        composite.v(descriptor, 1, chatMessage.content);
        composite.w(descriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor = ChatMessageSerializer.descriptor;
        a4.a_2 composite = decoder.y(descriptor);
        String role = null;
        boolean reading = true;
        int seen = 0;
        String content = null;

        while (reading) {
            int index = composite.f(descriptor);
            if (index != -1) {
                // Index 0 sets bit 1 and index 1 sets bit 2, so content followed by role gives
                // seen 3, role alone gives 1, and any other index throws X3.e_2.
                if (index != 0) {
                    if (index != 1) {
                        throw new X3.e_2(index);
                    }

                    content = composite.g(descriptor, 1);
                    seen |= 2;
                } else {
                    role = composite.g(descriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        composite.d(descriptor);
        return new ChatMessage(seen, role, content);
    }

    @Override
    public final X3.a_2[] c() {
        // One entry per element, the same b4.b0_2.a for both strings.
        return new X3.a_2[]{b4.b0_2.a, b4.b0_2.a};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
