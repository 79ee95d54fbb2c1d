/*
 * Converts AsrResult to and from a structured format through a descriptor with the one element
 * "text". The static block builds that descriptor once, together with the shared INSTANCE.
 * Decoding reads elements until it gets index -1, then builds AsrResult from the text and a seen
 * mask. Encoding writes the text only when needed.
 */
package app.asr2;

public final class AsrResultSerializer implements b4.y_2 {
    private static final Z3.f_2 descriptor;
    public static final AsrResultSerializer INSTANCE;

    static {
        AsrResultSerializer serializer = new AsrResultSerializer();
        INSTANCE = serializer;
        b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.providers.VolcengineBigAsrFlashClient.Result", serializer, 1);
        generatedDescriptor.m("text", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final X3.a_2[] c() {
        return new X3.a_2[]{b4.b0_2.a};
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 desc = descriptor;
        a4.a_2 composite = decoder.y(desc);
        int reading = 1;
        int seen = 0;
        String text = null;
        // Index 0 is the only known element; any other index except -1 throws, and a repeated text
        // element just overwrites the earlier value.
        while (reading != 0) {
            int index = composite.f(desc);
            if (index == -1) {
                reading = 0;
            } else {
                if (index != 0) {
                    throw new X3.e_2(index);
                }
                text = composite.g(desc, 0);
                seen = 1;
            }
        }
        composite.d(desc);
        // seen stays 0 when no text element arrived, so the constructor puts "" in place of the
        // null text.
        return new AsrResult(text, seen);
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

    @Override
    public final void a(d4.v_2 encoder, Object obj) {
        AsrResult value = (AsrResult) obj;
        Z3.f_2 serialDesc = descriptor;
        d4.v_2 outputComposite = encoder.a(serialDesc);
        // The default empty text is only written when the format asks for defaults
        if (outputComposite.x(serialDesc) || !D3.l_2.a(value.text, "")) {
            outputComposite.v(serialDesc, 0, value.text);
        }
        outputComposite.w(serialDesc);
    }
}
