/*
 * Converts ChatChoice values to and from a structure with one element, "message", whose value goes
 * through ChatMessageSerializer. Writing emits the message only when it is non-null or when
 * output.x returns true. Reading loops over element indexes and accepts only index 0. It then
 * passes a seen mask to the ChatChoice constructor, so an absent message is told apart from one
 * that was read. The descriptor is built once in the static block and is used by both directions.
 */
package app.asr2;

import b4.Q_2;
import b4.y_2;
import d4.v_2;
import X3.a_2;
import X3.e_2;
import Z3.f_2;

public final class ChatChoiceSerializer implements y_2 {
    public static final ChatChoiceSerializer instance = new ChatChoiceSerializer();
    private static final f_2 descriptor;

    @Override
    public final void a(v_2 encoder, Object value) {
        f_2 serialDesc;
        app.asr2.ChatChoice obj = (app.asr2.ChatChoice) value;
        D3.l_2.f(obj, "value");
        serialDesc = descriptor;
        v_2 output = encoder.a(serialDesc);
        // A null message is left out unless output.x(serialDesc) returns true.
        if (output.x(serialDesc) || obj.message != null) {
            output.q(serialDesc, 0, app.asr2.ChatMessageSerializer.instance, obj.message);
        }
        output.w(serialDesc);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        f_2 serialDesc;
        app.asr2.ChatMessage chatMessage = null;
        boolean reading = true;
        int seen1 = 0;
        serialDesc = descriptor;
        a4.a_2 reader = decoder.y(serialDesc);
        while (reading) {
            int decodeElementIndex = reader.f(serialDesc);
            // -1 ends the loop. Any index other than 0 is rejected with e_2, because the
            // descriptor declares only one element.
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                if (decodeElementIndex != 0) {
                    throw new e_2(decodeElementIndex);
                }
                // seen1 becomes 1 once index 0 has been read. If the input has no message element
                // it stays 0.
                seen1 = 1;
                // The current chatMessage is handed back to reader.c, so a repeated index 0 sees
                // the earlier value.
                chatMessage = (app.asr2.ChatMessage) reader.c(serialDesc, 0, app.asr2.ChatMessageSerializer.instance, chatMessage);
            }
        }
        reader.d(serialDesc);
        return new app.asr2.ChatChoice(seen1, chatMessage);
    }

    @Override
    public final a_2[] c() {
        return new a_2[]{W2.A0_2.s(app.asr2.ChatMessageSerializer.instance)};
    }

    @Override
    public final f_2 d() {
        return descriptor;
    }

    static {
        Q_2 generatedSerializer = new Q_2("com.prirofen.android.providers.OpenAiCompatibleChatClient.ChatChoice", instance, 1);
        // The flag with "message" is true here, while "model_name" in RecognitionRequestSerializer
        // gets false and is always written.
        generatedSerializer.m("message", true);
        descriptor = generatedSerializer;
    }
}
