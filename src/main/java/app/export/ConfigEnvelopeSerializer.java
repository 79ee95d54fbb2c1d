/*
 * Converts ConfigEnvelope to and from an eight-element structure whose element order is fixed by
 * the static descriptor. Encoding writes fields by index and hands kdf and cipher to
 * KdfMetadataSerializer and CipherMetadataSerializer. Decoding collects fields in any order and
 * records each one as a bit of seen. The ConfigEnvelope constructor then rejects incomplete input.
 * The descriptor, the child list, the switch cases and the 255 mask all depend on the same index
 * order.
 */
package app.export;

public final class ConfigEnvelopeSerializer implements b4.y_2 {
    public static final ConfigEnvelopeSerializer INSTANCE = new ConfigEnvelopeSerializer();
    private static final Z3.f_2 descriptor;

    static {
        // Adding a field means adding an element here, a matching entry in c(), a new case with
        // the next bit (256 for index 8) and a wider mask, such as 511, in the constructor.
        b4.Q_2 classDescriptorBuilder = new b4.Q_2(
                "com.prirofen.android.data.export.ConfigEnvelope", INSTANCE, 8);
        classDescriptorBuilder.m("format", false);
        classDescriptorBuilder.m("formatVersion", false);
        classDescriptorBuilder.m("createdAt", false);
        classDescriptorBuilder.m("platform", false);
        classDescriptorBuilder.m("appVersion", false);
        classDescriptorBuilder.m("kdf", false);
        classDescriptorBuilder.m("cipher", false);
        classDescriptorBuilder.m("ciphertext", false);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final void a(d4.v_2 valueWriter, Object value) {
        ConfigEnvelope envelope = (ConfigEnvelope) value;
        D3.l_2.f(envelope, "value");
        Z3.f_2 descriptor = ConfigEnvelopeSerializer.descriptor;
        d4.v_2 beginStructure = valueWriter.a(descriptor);
        beginStructure.v(descriptor, 0, envelope.format);
        // formatVersion is the only int element, so it alone is written through a different call.
        beginStructure.m(1, envelope.formatVersion, descriptor);
        beginStructure.v(descriptor, 2, envelope.createdAt);
        beginStructure.v(descriptor, 3, envelope.platform);
        beginStructure.v(descriptor, 4, envelope.appVersion);
        beginStructure.r(descriptor, 5, KdfMetadataSerializer.INSTANCE, envelope.kdf);
        beginStructure.r(descriptor, 6, CipherMetadataSerializer.INSTANCE, envelope.cipher);
        beginStructure.v(descriptor, 7, envelope.ciphertext);
        beginStructure.w(descriptor);
    }

    @Override
    public final Object b(a4.b_2 decoder) {

        Z3.f_2 descriptor = ConfigEnvelopeSerializer.descriptor;
        a4.a_2 beginStructure = decoder.y(descriptor);
        String format = null;
        // Nested objects start as null, and the current value is passed into the nested read, so a
        // repeated kdf or cipher key hands the earlier object back in.
        KdfMetadata kdfMetadata = null;
        CipherMetadata cipherMetadata = null;
        String createdAt = null;
        String platform = null;
        String appVersion = null;
        String ciphertext = null;
        // Stays 0 when the field is absent, but then bit 2 of seen is clear and the constructor
        // rejects the input anyway.
        int formatVersion = 0;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = beginStructure.f(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    format = beginStructure.g(descriptor, 0);
                    // Index i sets bit 1 << i; for example, 0 sets 1, 5 sets 32 and 7 sets 128.
                    seen |= 1;
                    continue;
                case 1:
                    formatVersion = beginStructure.t(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    createdAt = beginStructure.g(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    platform = beginStructure.g(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    appVersion = beginStructure.g(descriptor, 4);
                    seen |= 16;
                    continue;
                case 5:
                    kdfMetadata = (KdfMetadata) beginStructure.h(descriptor, 5, KdfMetadataSerializer.INSTANCE, kdfMetadata);
                    seen |= 32;
                    continue;
                case 6:
                    cipherMetadata = (CipherMetadata) beginStructure.h(descriptor, 6, CipherMetadataSerializer.INSTANCE, cipherMetadata);
                    seen |= 64;
                    continue;
                case 7:
                    ciphertext = beginStructure.g(descriptor, 7);
                    seen |= 128;
                    continue;
                default:
                    // An index outside 0 to 7 stops decoding with X3.e_2.
                    throw new X3.e_2(index);
            }
        }
        beginStructure.d(descriptor);
        // The seen check happens in the constructor, after the loop has read every element the
        // decoder yields.
        return new ConfigEnvelope(seen, format, formatVersion, createdAt, platform, appVersion, kdfMetadata, cipherMetadata, ciphertext);
    }

    @Override
    // Element i here is element i of the descriptor (format, formatVersion, createdAt, platform,
    // appVersion, kdf, cipher, ciphertext).
    public final X3.a_2[] c() {
        X3.a_2 stringSerializer = b4.b0_2.a;
        return new X3.a_2[]{
                stringSerializer,
                b4.D_2.a,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                KdfMetadataSerializer.INSTANCE,
                CipherMetadataSerializer.INSTANCE,
                stringSerializer,
        };
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }

}
