/*
 * Serializer for PresenceBucket with four elements, of which only record is required. Decoding
 * reads elements in whatever order the decoder reports them, records each seen index as a bit, and
 * hands the mask to PresenceBucket's mask constructor. That constructor fills in defaults and
 * rejects a missing record. Encoding always writes record and writes the other three only when
 * they differ from their defaults or the format asks for defaults.
 */
package app.presence;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PresenceBucketSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;
    public static final PresenceBucketSerializer INSTANCE;

    static {
        PresenceBucketSerializer presencebucketserializer = new PresenceBucketSerializer();
        INSTANCE = presencebucketserializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.data.presence.PresenceBucket", presencebucketserializer, 4);
        // The second argument marks an element optional; record is the only element that must
        // appear.
        pluginDescriptor.addElement("record", false);
        pluginDescriptor.addElement("sealed", true);
        pluginDescriptor.addElement("attempts", true);
        pluginDescriptor.addElement("nextAttemptMillis", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return (new KSerializer[] {CacheRecordSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE});
    }

    @Override
    public Object deserialize(Decoder decoder) {
	SerialDescriptor serialdescriptor = descriptor;
	CompositeDecoder fieldreader = decoder.beginStructure(serialdescriptor);
	int k = 0;
	boolean flag = false;
	int l = 0;
	long l1 = 0L;
	Object obj = null;
	boolean flag1 = true;
	while (flag1)
	{
	    // Returns -1 once no elements remain; any index outside 0 to 3 raises
	    // UnknownFieldException.
	    int i2 = fieldreader.decodeElementIndex(serialdescriptor);
	    switch (i2)
	    {
		case -1:
		    flag1 = false;
		    break;

		default:
		    throw new UnknownFieldException(i2);

		case 0:
		    obj = fieldreader.decodeSerializableElement(serialdescriptor, 0, CacheRecordSerializer.INSTANCE, obj);
		    // Bits 1, 2, 4 and 8 stand for elements 0 to 3. For example, input with only record
		    // and attempts gives mask 5, so sealed and nextAttemptMillis take their defaults.
		    k |= 1;
		    break;

		case 1:
		    flag = fieldreader.decodeBooleanElement(serialdescriptor, 1);
		    k |= 2;
		    break;

		case 2:
		    l = fieldreader.decodeIntElement(serialdescriptor, 2);
		    k |= 4;
		    break;

		case 3:
		    l1 = fieldreader.decodeLongElement(serialdescriptor, 3);
		    k |= 8;
		    break;
	    }
	}
	fieldreader.endStructure(serialdescriptor);
	return new PresenceBucket(k, (CacheRecord)obj, flag, l, l1);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PresenceBucket presencebucket = (PresenceBucket) obj;
        Intrinsics.checkNotNullParameter(presencebucket, "value");
        SerialDescriptor serialdescriptor = descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        compositeencoder.encodeSerializableElement(serialdescriptor, 0, CacheRecordSerializer.INSTANCE, presencebucket.record);
        // Default values are skipped unless the encoder is set to write them, so an unsealed
        // bucket with no attempts is written as record alone.
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 1) || presencebucket.sealed) {
            compositeencoder.encodeBooleanElement(serialdescriptor, 1, presencebucket.sealed);
        }
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 2) || presencebucket.attempts != 0) {
            compositeencoder.encodeIntElement(serialdescriptor, 2, presencebucket.attempts);
        }
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 3) || presencebucket.nextAttemptMillis != 0L) {
            compositeencoder.encodeLongElement(serialdescriptor, 3, presencebucket.nextAttemptMillis);
        }
        compositeencoder.endStructure(serialdescriptor);
    }
}
