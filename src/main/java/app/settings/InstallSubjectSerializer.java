/*
 * Writes and reads StoredInstallSubject as a struct of four string fields, all described by one
 * static descriptor. serialize emits the fields by index, in a fixed order, between beginStruct
 * and endStruct. deserialize reads tagged fields in any order until the reader reports the end. It
 * records which indices appeared in a bit mask, and the StoredInstallSubject constructor then
 * checks that mask.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import app.serial.UnexpectedFieldException;
import app.serial.ValueSerializer;
import wire.reader.FieldReader;
import wire.reader.TypedValue2;
import app.serial.descriptors.TypeDescriptor;
import app.serial.encoding.ValueEncoder;
import app.serial.internal.GeneratedDescriptor;
import app.serial.internal.StringFieldSerializer;
import app.serial.internal.StructSerializer;

public final class InstallSubjectSerializer implements StructSerializer {

    public static final InstallSubjectSerializer INSTANCE = new InstallSubjectSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // The order in which elements are added here fixes the indices 0 to 3 that serialize and
        // deserialize use for environment, audience, gatewayOriginId and installSubject.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.prirofen.android.data.settings.DefaultServiceGrantRepository.StoredInstallSubject", INSTANCE, 4);
        generatedDescriptor.addElement("environment", false);
        generatedDescriptor.addElement("audience", false);
        generatedDescriptor.addElement("gatewayOriginId", false);
        generatedDescriptor.addElement("installSubject", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // One string serializer per element, in descriptor index order.
        return new ValueSerializer[]{StringFieldSerializer.INSTANCE, StringFieldSerializer.INSTANCE, StringFieldSerializer.INSTANCE, StringFieldSerializer.INSTANCE};
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        StoredInstallSubject value = (StoredInstallSubject) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        TypeDescriptor descriptor = InstallSubjectSerializer.descriptor;
        // Fields are written through the struct encoder returned here, not through the outer
        // encoder, and endStruct must follow the last write.
        ValueEncoder output = encoder.beginStruct(descriptor);
        output.writeString(descriptor, 0, value.environment);
        output.writeString(descriptor, 1, value.audience);
        output.writeString(descriptor, 2, value.gatewayOriginId);
        output.writeString(descriptor, 3, value.installSubject);
        output.endStruct(descriptor);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(TypedValue2 decoder) {
        TypeDescriptor descriptor = InstallSubjectSerializer.descriptor;
        FieldReader reader = decoder.reader(descriptor);
        String environment = null;
        boolean reading = true;
        // Bit per field that was present in the input.
        int seenMask = 0;
        String audience = null;
        String gatewayOriginId = null;
        String installSubject = null;
        while (reading) {
            int index = reader.readTag(descriptor);
            // A tag of -1 ends the loop. If a field is repeated in the input, the later value
            // overwrites the earlier one and sets the same bit again.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                environment = reader.readString(descriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                audience = reader.readString(descriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                gatewayOriginId = reader.readString(descriptor, 2);
                seenMask |= 4;
            } else {
                // Any index outside 0 to 3 aborts decoding with UnexpectedFieldException.
                if (index != 3) {
                    throw new UnexpectedFieldException(index);
                }
                installSubject = reader.readString(descriptor, 3);
                seenMask |= 8;
            }
        }
        reader.skipUnknown(descriptor);
        // Missing fields are not checked here. For input with only installSubject the mask is 8,
        // and the constructor rejects it because 8 & 15 is not 15.
        return new StoredInstallSubject(seenMask, environment, audience, gatewayOriginId, installSubject);
    }
}
