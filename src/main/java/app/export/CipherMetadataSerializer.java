/*
 * Writes and reads CipherMetadata as a two-element structure, with algorithm at index 0 and iv at
 * index 1, as described once by the static descriptor. Encoding and decoding both address elements
 * by these indexes. The descriptor order, the child serializer list and the decode branches must
 * therefore stay aligned.
 */
package app.export;

public final class CipherMetadataSerializer implements b4.y_2 {
    public static final CipherMetadataSerializer INSTANCE = new CipherMetadataSerializer();
    private static final Z3.f_2 descriptor;

    static {
        b4.Q_2 classDescriptorBuilder = new b4.Q_2(
                "com.prirofen.android.data.export.CipherMetadata", INSTANCE, 2);
        classDescriptorBuilder.m("algorithm", false);
        classDescriptorBuilder.m("iv", false);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final void a(d4.v_2 valueWriter, Object value) {
        CipherMetadata metadata = (CipherMetadata) value;
        D3.l_2.f(metadata, "value");
        Z3.f_2 descriptor = CipherMetadataSerializer.descriptor;
        d4.v_2 beginStructure = valueWriter.a(descriptor);
        beginStructure.v(descriptor, 0, metadata.algorithm);
        beginStructure.v(descriptor, 1, metadata.iv);
        beginStructure.w(descriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {

        Z3.f_2 descriptor = CipherMetadataSerializer.descriptor;
        a4.a_2 beginStructure = decoder.y(descriptor);
        boolean reading = true;
        int seen = 0;
        String algorithm = null;
        String iv = null;
        // Reads elements in whatever order the decoder yields them until it gets -1; a repeated
        // key overwrites the earlier value and leaves seen as it was.
        while (reading) {
            int index = beginStructure.f(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 is rejected with X3.e_2, which carries that
                        // index.
                        throw new X3.e_2(index);
                    }
                    iv = beginStructure.g(descriptor, 1);
                    seen |= 2;
                } else {
                    algorithm = beginStructure.g(descriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.d(descriptor);
        // The constructor, not this loop, decides whether a missing element is an error; only seen
        // 3 builds an object.
        return new CipherMetadata(seen, algorithm, iv);
    }

    @Override
    public final X3.a_2[] c() {
        X3.a_2 stringSerializer = b4.b0_2.a;
        return new X3.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

}
