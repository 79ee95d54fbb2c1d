/*
 * Converts LanveVelModelManifest through four elements: the formatVersion int, the generatedAt and
 * runtimeVersion strings, and the models list, whose serializer comes from
 * LanveVelModelManifest.childSerializers[3]. Decoding uses the same index loop and presence mask
 * as the artifact serializer and hands that mask to the manifest constructor.
 */
package app.lanvibex;

import java.util.List;

/**
 * Reads and writes LanveVelModelManifest. All four elements are required, and the encoder always
 * writes them.
 */
public final class LanveVelModelManifestSerializer implements b4.y_2 {

    private static final Z3.f_2 descriptor;

    /**
     * Declared before the static block so that the descriptor can be given this instance.
     */
    public static final LanveVelModelManifestSerializer INSTANCE = new LanveVelModelManifestSerializer();

    static {
        b4.Q_2 pluginGeneratedSerialDescriptor = new b4.Q_2("com.prirofen.android.lanvevel.LanveVelModelManifest", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.m("formatVersion", false);
        pluginGeneratedSerialDescriptor.m("generatedAt", false);
        pluginGeneratedSerialDescriptor.m("runtimeVersion", false);
        pluginGeneratedSerialDescriptor.m("models", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final X3.a_2[] c() {
        X3.a_2 modelsSerializer = LanveVelModelManifest.childSerializers[3];
        b4.b0_2 stringSerializer = b4.b0_2.a;
        // formatVersion uses b4.D_2.a, the same serializer that the artifact serializer gives to
        // minVersionCode.
        return new X3.a_2[]{b4.D_2.a, stringSerializer, stringSerializer, modelsSerializer};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 descriptor = LanveVelModelManifestSerializer.descriptor;
        a4.a_2 input = decoder.y(descriptor);
        X3.a_2[] serializers = LanveVelModelManifest.childSerializers;
        int formatVersion = 0;
        String generatedAt = null;
        String runtimeVersion = null;
        List models = null;
        boolean reading = true;
        // bit n is set once element n has been read
        int presentMask = 0;
        while (reading) {
            // The loop ends at index -1; any index other than 0 to 3 throws X3.e_2 from the final
            // branch.
            int index = input.f(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                formatVersion = input.t(descriptor, 0);
                presentMask |= 1;
            } else if (index == 1) {
                generatedAt = input.g(descriptor, 1);
                presentMask |= 2;
            } else if (index == 2) {
                runtimeVersion = input.g(descriptor, 2);
                presentMask |= 4;
            } else {
                if (index != 3) {
                    throw new X3.e_2(index);
                }
                // models is decoded through childSerializers[3], the same entry that c() and the
                // encoder use.
                models = (List) input.h(descriptor, 3, serializers[3], models);
                presentMask |= 8;
            }
        }
        input.d(descriptor);
        // Example: input holding only formatVersion and models yields mask 9 (bits 0 and 3), and
        // the unread strings are passed on as null.
        return new LanveVelModelManifest(presentMask, formatVersion, generatedAt, runtimeVersion, models);
    }

    @Override
    public final void a(d4.v_2 encoder, Object value) {
        LanveVelModelManifest lanveVelModelManifest = (LanveVelModelManifest) value;
        D3.l_2.f(lanveVelModelManifest, "value");
        Z3.f_2 descriptor = LanveVelModelManifestSerializer.descriptor;
        d4.v_2 output = encoder.a(descriptor);
        // Elements are written in index order, from 0 to 3.
        output.m(0, lanveVelModelManifest.formatVersion, descriptor);
        output.v(descriptor, 1, lanveVelModelManifest.generatedAt);
        output.v(descriptor, 2, lanveVelModelManifest.runtimeVersion);
        output.r(descriptor, 3, LanveVelModelManifest.childSerializers[3], lanveVelModelManifest.models);
        output.w(descriptor);
    }
}
