/*
 * Serializer for QuickNoteSentence over four indexed fields: 0 taskId, 1 id, 2 text, 3 isFinal.
 * The descriptor is built once in the static block and shared by both directions. b reads fields
 * in whatever order the decoder reports until -1 and records each seen index in a bit mask; a
 * writes all four in index order.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;

public final class QuickNoteSentenceSerializer implements b4.y_2 {
    public static final QuickNoteSentenceSerializer INSTANCE;
    private static final Z3.f_2 descriptor;

    static {
        QuickNoteSentenceSerializer quickNoteSentenceSerializer = new QuickNoteSentenceSerializer();
        INSTANCE = quickNoteSentenceSerializer;
        // The last argument declares four elements; each element's index comes from the order of
        // the m calls, which b and a rely on.
        b4.Q_2 serialDescriptor = new b4.Q_2("com.prirofen.android.quicknote.QuickNoteSentence", quickNoteSentenceSerializer, 4);
        serialDescriptor.m("taskId", false);
        serialDescriptor.m("id", false);
        serialDescriptor.m("text", false);
        serialDescriptor.m("isFinal", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

    @Override
    public final X3.a_2[] c() {
        // Returned in index order; index 1 uses a different element serializer because id is read
        // and written as an int.
        return new X3.a_2[]{b4.b0_2.a, b4.D_2.a, b4.b0_2.a, b4.f_2.a};
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor2 = descriptor;
        a4.a_2 wireReader = decoder.y(descriptor2);
        boolean z2 = true;
        String str2 = null;
        boolean z3 = false;
        String str3 = null;
        int i2 = 0;
        int i3 = 0;
        while (z2) {
            int readTag = wireReader.f(descriptor2);
            if (readTag == -1) {
                z2 = false;
            } else if (readTag == 0) {
                str2 = wireReader.g(descriptor2, 0);
                i2 |= 1;
            } else if (readTag == 1) {
                i3 = wireReader.t(descriptor2, 1);
                i2 |= 2;
            } else if (readTag == 2) {
                str3 = wireReader.g(descriptor2, 2);
                i2 |= 4;
            } else if (readTag != 3) {
                // An index outside 0 to 3 aborts decoding with X3.e_2.
                throw new X3.e_2(readTag);
            } else {
                z3 = wireReader.A(descriptor2, 3);
                i2 |= 8;
            }
        }
        wireReader.d(descriptor2);
        // Unread fields stay null, 0 or false, and the mask shows which were present: reading only
        // taskId and text gives 1 | 4 = 5.
        return new QuickNoteSentence(i2, str2, i3, str3, z3);
    }

    @Override
    public final void a(d4.v_2 encoder, Object obj) {
        QuickNoteSentence value = (QuickNoteSentence) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        Z3.f_2 descriptor2 = descriptor;
        d4.v_2 composite = encoder.a(descriptor2);
        composite.v(descriptor2, 0, value.taskId);
        composite.m(1, value.id, descriptor2);
        composite.v(descriptor2, 2, value.text);
        composite.c(descriptor2, 3, value.isFinal);
        composite.w(descriptor2);
    }
}
