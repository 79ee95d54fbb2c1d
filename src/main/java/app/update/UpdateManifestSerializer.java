/*
 * Converts UpdateManifest to and from structured form using a descriptor with four required
 * elements in a fixed order. deserialize reads elements in whatever order the decoder reports
 * them, records each one in a bitmask and lets the UpdateManifest constructor reject incomplete
 * input. serialize writes the four fields by index.
 */
package app.update;

import d4.v_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;

public final class UpdateManifestSerializer implements GeneratedSerializer {
	public static final UpdateManifestSerializer INSTANCE=new UpdateManifestSerializer();

	private static final SerialDescriptor descriptor;

	static {
		// The serial name and element order define the index numbers used in both directions;
		// reordering the addElement calls would change which index means which field.
		PluginGeneratedSerialDescriptor it=new PluginGeneratedSerialDescriptor("com.prirofen.android.update.UpdateManifest", INSTANCE, 4);
		it.addElement("formatVersion", false);
		it.addElement("generatedAt", false);
		it.addElement("packageName", false);
		it.addElement("channels", false);
		descriptor=it;
	}

	@Override
	public final void serialize(v_2 encoder, Object value) {
		UpdateManifest it = (UpdateManifest) value;
		Intrinsics.checkNotNullParameter(it, "value");
		SerialDescriptor descriptor=UpdateManifestSerializer.descriptor;
		v_2 output=encoder.a(descriptor);
		output.m(0, it.formatVersion, descriptor);
		output.v(descriptor, 1, it.generatedAt);
		output.v(descriptor, 2, it.packageName);
		// The map is written through the channel-map serializer held in UpdateManifest.
		output.r(descriptor, 3, UpdateManifest.childSerializers[3], it.channels);
		output.w(descriptor);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor=UpdateManifestSerializer.descriptor;
		CompositeDecoder input=decoder.beginStructure(descriptor);
		KSerializer[] kSerializerArr=UpdateManifest.childSerializers;
		int seen1=0;
		int formatVersion=0;
		String generatedAt=null;
		String packageName=null;
		Map channels=null;
		boolean cont=true;
		while (cont) {
			// -1 means no more elements; indices 0 to 3 follow the descriptor order.
			int index=input.decodeElementIndex(descriptor);
			switch (index) {
				case -1:
					cont=false;
					break;

				case 0:
					formatVersion=input.decodeIntElement(descriptor, 0);
					// Each case sets its own bit, formatVersion 0x01 through channels 0x08, so a
					// complete manifest ends with seen1 equal to 15.
					seen1|=0x01;
					break;

				case 1:
					generatedAt=input.decodeStringElement(descriptor, 1);
					seen1|=0x02;
					break;

				case 2:
					packageName=input.decodeStringElement(descriptor, 2);
					seen1|=0x04;
					break;

				case 3:
					channels=(Map) input.decodeSerializableElement(descriptor, 3, kSerializerArr[3], channels);
					seen1|=0x08;
					break;

				default:
					throw new UnknownFieldException(index);
			}
		}

		input.endStructure(descriptor);

		return new UpdateManifest(seen1, formatVersion, generatedAt, packageName, channels);
	}

	@Override
	public final KSerializer[] childSerializers() {
		// The order of this array must match the descriptor: an int, two strings, then the channel
		// map.
		KSerializer channelsSerializer=UpdateManifest.childSerializers[3];
		KSerializer[] arr=new KSerializer[4];
		arr[0]=IntSerializer.INSTANCE;
		arr[1]=StringSerializer.INSTANCE;
		arr[2]=arr[1];
		arr[3]=channelsSerializer;
		return arr;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
