/*
 * kotlinx.serialization serializer for DefaultServiceRoleToken with three required elements at
 * fixed indices: token 0, expiresAt 1 and role 2. serialize writes them in that order, while
 * deserialize accepts them in any order and leaves the constructor to reject the result unless all
 * three arrived.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DefaultServiceRoleTokenSerializer implements GeneratedSerializer {
    public static final DefaultServiceRoleTokenSerializer INSTANCE = new DefaultServiceRoleTokenSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element names become part of the encoded form, so renaming any of
        // them breaks decoding of data written earlier; the false argument marks each element as
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.data.settings.DefaultServiceRoleToken", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("token", false);
        pluginGeneratedSerialDescriptor.addElement("expiresAt", false);
        pluginGeneratedSerialDescriptor.addElement("role", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DefaultServiceRoleToken value2 = (DefaultServiceRoleToken) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        SerialDescriptor descriptor2 = descriptor;
        // Elements are written by index in descriptor order between beginStructure and
        // endStructure.
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        compositeEncoder.encodeStringElement(descriptor2, 0, value2.token);
        compositeEncoder.encodeLongElement(descriptor2, 1, value2.expiresAt);
        compositeEncoder.encodeStringElement(descriptor2, 2, value2.role);
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        long expiresAt = 0;
        String str = null;
        String token = null;
        // Each decoded element sets its bit in flags (token 1, expiresAt 2, role 4), and the
        // constructor accepts the result only when all three bits, 7, are set.
        int flags = 0;
        int index = 1;
        while (index != 0) {
            int tag = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure index and stops the loop; any index other than
            // 0, 1 or 2 raises UnknownFieldException.
            if (tag == -1) {
                index = 0;
            } else {
                if (tag != 0) {
                    if (tag != 1) {
                        if (tag != 2) {
                            throw new UnknownFieldException(tag);
                        }
                        // Despite the variable names, index 2 is the role, passed as the
                        // constructor's last argument, while str holds the token from index 0.
                        token = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        flags |= 4;
                    } else {
                        expiresAt = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                        flags |= 2;
                    }
                } else {
                    str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    flags |= 1;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new DefaultServiceRoleToken(flags, expiresAt, str, token);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the descriptor indices: String, Long, String.
        return new KSerializer[]{stringSerializer, LongSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
