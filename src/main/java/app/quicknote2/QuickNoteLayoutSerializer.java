/*
 * Maps QuickNoteLayout to and from seven indexed fields: lines, bodySha256, specVersion,
 * promptSha256, applied, automatic and generatedAt. Writing emits each field by index, then ends
 * the structure. Reading loops over the indexes the decoder reports until -1 and records which
 * fields appeared in a bitmask, then passes the mask and the values to the QuickNoteLayout
 * constructor. The static descriptor fixes the names and order that all four methods share.
 */
package app.quicknote2;

import java.util.List;

public final class QuickNoteLayoutSerializer implements b4.y_2 {
    public static final QuickNoteLayoutSerializer INSTANCE;
    private static final Z3.f_2 descriptor;

    static {
        QuickNoteLayoutSerializer quickNoteLayoutSerializer = new QuickNoteLayoutSerializer();
        INSTANCE = quickNoteLayoutSerializer;
        // Element indexes follow the order of the m calls, 0 to 6. They must stay aligned with the
        // indexes in a() and b() and the array in c().
        b4.Q_2 serialDescriptor = new b4.Q_2("com.prirofen.android.quicknote.QuickNoteLayout", quickNoteLayoutSerializer, 7);
        serialDescriptor.m("lines", false);
        serialDescriptor.m("bodySha256", false);
        serialDescriptor.m("specVersion", false);
        serialDescriptor.m("promptSha256", false);
        serialDescriptor.m("applied", false);
        serialDescriptor.m("automatic", false);
        serialDescriptor.m("generatedAt", false);
        descriptor = serialDescriptor;
    }

    @Override // X3.a_2
    public final void a(d4.v_2 encoder, Object obj) {
        QuickNoteLayout quickNoteLayout = (QuickNoteLayout) obj;
        Z3.f_2 descriptor = QuickNoteLayoutSerializer.descriptor;
        d4.v_2 composite = encoder.a(descriptor);
        // Only lines needs its own serializer, QuickNoteLayout.childSerializers[0]; the other
        // fields use the encoder's direct writes.
        composite.r(descriptor, 0, QuickNoteLayout.childSerializers[0], quickNoteLayout.lines);
        composite.v(descriptor, 1, quickNoteLayout.bodySha256);
        composite.v(descriptor, 2, quickNoteLayout.specVersion);
        composite.v(descriptor, 3, quickNoteLayout.promptSha256);
        composite.c(descriptor, 4, quickNoteLayout.applied);
        composite.c(descriptor, 5, quickNoteLayout.automatic);
        composite.o(descriptor, 6, quickNoteLayout.generatedAt);
        composite.w(descriptor);
    }

    @Override // b4.y_2
    public final X3.a_2[] c() {
        // Entry i serves element i; the three string fields share one entry and the two booleans
        // share another.
        return new X3.a_2[]{QuickNoteLayout.childSerializers[0], b4.b0_2.a, b4.b0_2.a, b4.b0_2.a, b4.f_2.a, b4.f_2.a, b4.J_2.a};
    }

    @Override // X3.a_2
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor = QuickNoteLayoutSerializer.descriptor;
        a4.a_2 composite = decoder.y(descriptor);
        X3.a_2[] serializers = QuickNoteLayout.childSerializers;
        // One bit per decoded field, in declaration order
        int seenMask = 0;
        // Absent fields keep these defaults: null, false or 0.
        List lines = null;
        boolean applied = false;
        boolean automatic = false;
        String bodySha256 = null;
        String specVersion = null;
        String promptSha256 = null;
        long generatedAt = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop. Fields may arrive in any order; a repeated scalar keeps its later
            // value, while lines passes its previous list back to h.
            int index = composite.f(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    lines = (List) composite.h(descriptor, 0, serializers[0], lines);
                    seenMask |= 1;
                    continue;
                case 1:
                    bodySha256 = composite.g(descriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    specVersion = composite.g(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    promptSha256 = composite.g(descriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    applied = composite.A(descriptor, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    automatic = composite.A(descriptor, 5);
                    seenMask |= 32;
                    continue;
                case 6:
                    generatedAt = composite.x(descriptor, 6);
                    seenMask |= 64;
                    continue;
                default:
                    // Any index the descriptor does not define aborts decoding with an X3.e_2
                    // carrying that index.
                    throw new X3.e_2(index);
            }
        }
        composite.d(descriptor);
        // The mask travels with the values. For example, reading only bodySha256 and applied gives
        // 2 | 16 = 18, so an unread false or 0 differs from a read one.
        return new QuickNoteLayout(seenMask, lines, bodySha256, specVersion, promptSha256, applied, automatic, generatedAt);
    }

    @Override // X3.a_2
    public final Z3.f_2 d() {
        return descriptor;
    }
}
