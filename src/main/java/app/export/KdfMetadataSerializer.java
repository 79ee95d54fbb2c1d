/*
 * Writes and reads KdfMetadata as three indexed fields: 0 is algorithm, 1 is iterations and 2 is
 * salt. Decoding records which indices were seen in a bit mask and hands it to the KdfMetadata
 * constructor, which checks it.
 */
package app.export;

import D3.l_2;

import b4.b0_2;

public final class KdfMetadataSerializer implements b4.y_2 {
    public static final KdfMetadataSerializer INSTANCE = new KdfMetadataSerializer();
    private static final Z3.f_2 descriptor;

    static {
        b4.Q_2 d = new b4.Q_2("com.prirofen.android.data.export.KdfMetadata", INSTANCE, 3);
        d.m("algorithm", false);
        d.m("iterations", false);
        d.m("salt", false);
        descriptor = d;
    }

    @Override
    public final void a(d4.v_2 encoder, Object value) {
        KdfMetadata obj = (KdfMetadata) value;
        l_2.f(obj, "value");
        Z3.f_2 descriptor2 = descriptor;
        d4.v_2 compositeEncoder = encoder.a(descriptor2);
        // Fields are written in index order, matching the names registered in the descriptor.
        compositeEncoder.v(descriptor2, 0, obj.algorithm);
        compositeEncoder.m(1, obj.iterations, descriptor2);
        compositeEncoder.v(descriptor2, 2, obj.salt);
        compositeEncoder.w(descriptor2);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor2 = descriptor;
        a4.a_2 reader = decoder.y(descriptor2);
        String algorithm = null;
        boolean running = true;
        int mask = 0;
        int iterations = 0;
        String salt = null;
        // Fields may arrive in any order, because each index is dispatched on its own; the loop
        // ends when the reader returns -1.
        while (running) {
            int index = reader.f(descriptor2);
            if (index != -1) {
                if (index == 0) {
                    algorithm = reader.g(descriptor2, 0);
                    mask |= 1;
                } else if (index == 1) {
                    iterations = reader.t(descriptor2, 1);
                    mask |= 2;
                } else {
                    if (index != 2) {
                        // Any index outside 0 to 2 aborts decoding with that index.
                        throw new X3.e_2(index);
                    }
                    salt = reader.g(descriptor2, 2);
                    mask |= 4;
                }
            } else {
                running = false;
            }
        }
        reader.d(descriptor2);
        // A missing field leaves its bit clear and its variable at null or 0; for example, input
        // with only algorithm and salt gives mask 1|4 = 5, which the constructor rejects.
        return new KdfMetadata(mask, iterations, algorithm, salt);
    }

    @Override
    public final X3.a_2[] c() {
        // Entries follow the field indices, and the same entry serves both String fields, 0 and 2.
        X3.a_2[] serializers = new X3.a_2[3];
        serializers[0] = b0_2.a;
        serializers[1] = b4.D_2.a;
        serializers[2] = b0_2.a;
        return serializers;
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
