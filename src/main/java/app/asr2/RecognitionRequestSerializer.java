/*
 * Converts RecognitionRequest to and from a structure with one string element, "model_name".
 * Unlike the optional fields in the other serializers here, the model name is written with no null
 * or output.x check. Reading records whether index 0 appeared in a mask passed to the
 * RecognitionRequest constructor.
 */
package app.asr2;

import b4.Q_2;
import b4.y_2;
import d4.v_2;
import X3.a_2;
import X3.e_2;
import Z3.f_2;

public final class RecognitionRequestSerializer implements y_2 {
    public static final RecognitionRequestSerializer instance = new RecognitionRequestSerializer();
    private static final f_2 descriptor;

    static {
        Q_2 generatedSerializer = new Q_2("com.prirofen.android.providers.VolcengineBigAsrFlashClient.RecognitionRequest", instance, 1);
        // false is passed for "model_name", where ChatChoice and FlashResponse pass true for their
        // single fields.
        generatedSerializer.m("model_name", false);
        descriptor = generatedSerializer;
    }

    @Override
    public final void a(v_2 encoder, Object value) {
        f_2 serialDesc;
        app.asr2.RecognitionRequest recognitionRequest = (app.asr2.RecognitionRequest) value;
        D3.l_2.f(recognitionRequest, "value");
        serialDesc = descriptor;
        v_2 output = encoder.a(serialDesc);
        // Written unconditionally, so every encoded request carries model_name.
        output.v(serialDesc, 0, recognitionRequest.modelName);
        output.w(serialDesc);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        f_2 serialDesc;
        java.lang.String modelName = null;
        boolean reading = true;
        int seen1 = 0;
        serialDesc = descriptor;
        a4.a_2 reader = decoder.y(serialDesc);
        while (reading) {
            int decodeElementIndex = reader.f(serialDesc);
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                if (decodeElementIndex != 0) {
                    throw new e_2(decodeElementIndex);
                }
                seen1 = 1;
                // A repeated index 0 overwrites the earlier value, since reader.g is not given the
                // previous one.
                modelName = reader.g(serialDesc, 0);
            }
        }
        reader.d(serialDesc);
        // The argument order here is value first, then mask, the reverse of the FlashResponse and
        // ChatChoice constructors.
        return new app.asr2.RecognitionRequest(modelName, seen1);
    }

    @Override
    public final a_2[] c() {
        return new a_2[]{b4.b0_2.a};
    }

    @Override
    public final f_2 d() {
        return descriptor;
    }
}
