/*
 * kotlinx.serialization serializer for StoredGrant with five required elements: three strings, a
 * long savedAt and the grant, which is delegated to GrantSerializer. Encoding writes them in index
 * order. Decoding takes them in any order, records each one in a bit mask and lets the StoredGrant
 * constructor reject incomplete input.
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

public final class StoredGrantSerializer implements GeneratedSerializer {
    public static final StoredGrantSerializer INSTANCE = new StoredGrantSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element names are part of the stored form, so changing them makes
        // existing encoded grants undecodable; the false flag makes every element required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.data.settings.DefaultServiceGrantRepository.StoredGrant", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("environment", false);
        pluginGeneratedSerialDescriptor.addElement("audience", false);
        pluginGeneratedSerialDescriptor.addElement("gatewayOriginId", false);
        pluginGeneratedSerialDescriptor.addElement("savedAt", false);
        pluginGeneratedSerialDescriptor.addElement("grant", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        StoredGrant value2 = (StoredGrant) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        SerialDescriptor descriptor2 = descriptor;
        // Elements go out in descriptor order 0 to 4, with the nested grant encoded by
        // GrantSerializer inside the same structure.
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        compositeEncoder.encodeStringElement(descriptor2, 0, value2.environment);
        compositeEncoder.encodeStringElement(descriptor2, 1, value2.audience);
        compositeEncoder.encodeStringElement(descriptor2, 2, value2.gatewayOriginId);
        compositeEncoder.encodeLongElement(descriptor2, 3, value2.savedAt);
        compositeEncoder.encodeSerializableElement(descriptor2, 4, GrantSerializer.INSTANCE, value2.grant);
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        long savedAt = 0;
        String environment = null;
        // flags collects bits 1, 2, 4, 8 and 16 for elements 0 to 4; all five together give 31,
        // the value the constructor demands.
        int flags = 0;
        String audience = null;
        String gatewayOriginId = null;
        ServiceGrant grant = null;
        int index = 1;
        while (index != 0) {
            int tag = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (tag) {
                // -1 is the end-of-structure signal that ends the loop.
                case -1:
                    index = 0;
                    break;
                case 0:
                    environment = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    flags |= 1;
                    break;
                case 1:
                    audience = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    flags |= 2;
                    break;
                case 2:
                    gatewayOriginId = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    flags |= 4;
                    break;
                case 3:
                    savedAt = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                    flags |= 8;
                    break;
                case 4:
                    // The current grant, null until first decoded, is passed as the previous
                    // value, and a repeated grant element replaces the earlier result.
                    grant = (ServiceGrant) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, GrantSerializer.INSTANCE, grant);
                    flags |= 16;
                    break;
                // Any index outside 0 to 4 aborts with UnknownFieldException.
                default:
                    throw new UnknownFieldException(tag);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new StoredGrant(flags, environment, audience, gatewayOriginId, savedAt, grant);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Lists the child serializers in element index order, matching the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, GrantSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
