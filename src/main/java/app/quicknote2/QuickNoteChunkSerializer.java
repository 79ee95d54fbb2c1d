/*
 * Serializer for QuickNoteChunk built on one static descriptor with five elements. The encoder
 * writes the elements in index order, the decoder loops over element indices and sets one mask bit
 * per field seen, and the mask is checked by the chunk's deserialization constructor. The indices
 * 0 to 4 must stay aligned across the descriptor, a(), b() and c().
 */
package app.quicknote2;

public final class QuickNoteChunkSerializer implements b4.y_2 {
    public static final QuickNoteChunkSerializer INSTANCE;
    private static final Z3.f_2 descriptor;

    static {
        QuickNoteChunkSerializer quickNoteChunkSerializer = new QuickNoteChunkSerializer();
        INSTANCE = quickNoteChunkSerializer;
        b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.quicknote.QuickNoteChunk", quickNoteChunkSerializer, 5);
        generatedDescriptor.m("start", false);
        generatedDescriptor.m("end", false);
        generatedDescriptor.m("text", false);
        generatedDescriptor.m("reason", false);
        // Only localQualityIssue is marked with true, which matches the decoder treating bit 16 as
        // optional.
        generatedDescriptor.m("localQualityIssue", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(d4.v_2 encoder, Object obj) {
        QuickNoteChunk value = (QuickNoteChunk) obj;
        D3.l_2.f(value, "value");
        Z3.f_2 serialDescriptor = descriptor;
        d4.v_2 structure = encoder.a(serialDescriptor);
        // Fields are written by index in descriptor order: start, end, text, reason.
        structure.o(serialDescriptor, 0, value.start);
        structure.o(serialDescriptor, 1, value.end);
        structure.v(serialDescriptor, 2, value.text);
        structure.v(serialDescriptor, 3, value.reason);
        boolean localQualityIssue = value.localQualityIssue;
        // Optional field is only written when it differs from its default.
        if (localQualityIssue) {
            structure.c(serialDescriptor, 4, localQualityIssue);
        }
        // Closes the structure opened from the encoder; it must follow the last field write.
        structure.w(serialDescriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 serialDescriptor = descriptor;
        a4.a_2 reader = decoder.y(serialDescriptor);
        long end = 0;
        boolean reading = true;
        int seenMask = 0;
        boolean localQualityIssue = false;
        String text = null;
        long start = 0;
        String reason = null;
        // Element indices arrive in any order until -1 ends the loop. Each one stores its value
        // and sets its bit: 1, 2, 4, 8 or 16.
        while (reading) {
            int index = reader.f(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                start = reader.x(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                end = reader.x(serialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                text = reader.g(serialDescriptor, 2);
                seenMask |= 4;
            } else if (index == 3) {
                reason = reader.g(serialDescriptor, 3);
                seenMask |= 8;
            } else {
                if (index != 4) {
                    // An index outside 0 to 4 stops decoding with X3.e_2 carrying that index.
                    throw new X3.e_2(index);
                }
                localQualityIssue = reader.A(serialDescriptor, 4);
                seenMask |= 16;
            }
        }
        reader.d(serialDescriptor);
        // A payload without localQualityIssue yields mask 15, and the constructor then sets the
        // flag to false.
        return new QuickNoteChunk(seenMask, start, end, text, reason, localQualityIssue);
    }

    @Override
    public final X3.a_2[] c() {
        // One serializer per element in index order; start and end share the same one.
        X3.a_2 longSerializer = b4.J_2.a;
        return new X3.a_2[]{longSerializer, longSerializer, b4.b0_2.a, b4.b0_2.a, b4.f_2.a};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
