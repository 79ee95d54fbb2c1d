/*
 * Serializer for PresenceChannel with three optional elements: closed, generation and a nullable
 * latestDay. Decoding gathers a bitmask of the elements seen and passes it to PresenceChannel's
 * mask constructor, which fills in defaults for the rest. As a result, an empty object decodes to
 * an open channel of generation 0 with no latest day. Encoding leaves out values equal to their
 * defaults unless the format asks for defaults.
 */
package app.presence;

import W2.A0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PresenceChannelSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;
    public static final PresenceChannelSerializer INSTANCE;

    static {
        PresenceChannelSerializer presencechannelserializer = new PresenceChannelSerializer();
        INSTANCE = presencechannelserializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.data.presence.PresenceChannel", presencechannelserializer, 3);
        pluginDescriptor.addElement("closed", true);
        pluginDescriptor.addElement("generation", true);
        pluginDescriptor.addElement("latestDay", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer serializer = A0_2.s(StringSerializer.INSTANCE);
        return (new KSerializer[] {BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, serializer});
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = descriptor;
	CompositeDecoder fieldreader = decoder.beginStructure(serialdescriptor);
	int j = 0;
	boolean flag = false;
	long l = 0L;
	Object obj = null;
	boolean flag1 = true;
	while (flag1)
	{
	    // Returns -1 at the end of the object; an index above 2 raises UnknownFieldException.
	    int i2 = fieldreader.decodeElementIndex(serialdescriptor);
	    switch (i2)
	    {
		case -1:
		    flag1 = false;
		    break;

		case 0:
		    flag = fieldreader.decodeBooleanElement(serialdescriptor, 0);
		    j |= 1;
		    break;

		case 1:
		    l = fieldreader.decodeLongElement(serialdescriptor, 1);
		    j |= 2;
		    break;

		case 2:
		    // latestDay may be an explicit null; its bit is still set, and the result is the same
		    // null as leaving the element out.
		    obj = fieldreader.decodeNullableSerializableElement(serialdescriptor, 2, StringSerializer.INSTANCE, obj);
		    j |= 4;
		    break;

		default:
		    throw new UnknownFieldException(i2);
	    }
	}
	fieldreader.endStructure(serialdescriptor);
	// Arguments follow the mask constructor's order (mask, generation, latestDay, closed) rather
	// than element order.
	return new PresenceChannel(j, l, (String)obj, flag);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PresenceChannel presencechannel = (PresenceChannel) obj;
        Intrinsics.checkNotNullParameter(presencechannel, "value");
        SerialDescriptor serialdescriptor = descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        if(compositeencoder.shouldEncodeElementDefault(serialdescriptor, 0) || ((PresenceChannel) (presencechannel)).closed)
        {
            compositeencoder.encodeBooleanElement(serialdescriptor, 0, ((PresenceChannel) (presencechannel)).closed);
        }
        if(compositeencoder.shouldEncodeElementDefault(serialdescriptor, 1) || ((PresenceChannel) (presencechannel)).generation != 0L)
        {
            compositeencoder.encodeLongElement(serialdescriptor, 1, ((PresenceChannel) (presencechannel)).generation);
        }
        // A null latestDay is written only when the format asks for defaults, and then it appears
        // as an explicit null.
        if(compositeencoder.shouldEncodeElementDefault(serialdescriptor, 2) || presencechannel.latestDay != null)
        {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 2, StringSerializer.INSTANCE, presencechannel.latestDay);
        }
        compositeencoder.endStructure(serialdescriptor);
    }
}
