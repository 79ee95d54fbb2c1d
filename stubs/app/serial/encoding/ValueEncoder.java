// Stands in for kotlinx.serialization's encoder under an invented name (a d4.v_2): beginStruct, writeString, endStruct.
package app.serial.encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public class ValueEncoder extends d4.v_2 {
    public ValueEncoder(kotlinx.serialization.encoding.Encoder encoder, CompositeEncoder composite) {
        super(encoder, composite);
    }

    public final ValueEncoder beginStruct(SerialDescriptor descriptor) {
        return new ValueEncoder(encoder, encoder.beginStructure(Z3.f_2.real(descriptor)));
    }

    public final void writeString(SerialDescriptor descriptor, int index, String value) {
        encodeStringElement(descriptor, index, value);
    }

    public final void endStruct(SerialDescriptor descriptor) {
        endStructure(descriptor);
    }
}
