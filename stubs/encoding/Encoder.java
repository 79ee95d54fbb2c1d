// Stands in for kotlinx.serialization's encoder under an invented name: the Encoder/CompositeEncoder a serializer writes
// to (a d4.v_2); beginStructure gives one again, shouldEncodeDefaults = shouldEncodeElementDefault.
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public class Encoder extends d4.v_2 {
    public Encoder(kotlinx.serialization.encoding.Encoder encoder, CompositeEncoder composite) {
        super(encoder, composite);
    }

    public static Encoder of(kotlinx.serialization.encoding.Encoder encoder) {
        if (encoder instanceof Encoder) {
            return (Encoder) encoder;
        }
        return new Encoder(encoder, encoder instanceof CompositeEncoder ? (CompositeEncoder) encoder : null);
    }

    @Override
    public Encoder beginStructure(SerialDescriptor descriptor) {
        return new Encoder(encoder, encoder.beginStructure(Z3.f_2.real(descriptor)));
    }

    public final boolean shouldEncodeDefaults(SerialDescriptor descriptor) {
        return shouldEncodeElementDefault(descriptor, 0);
    }

    /** encodeIntElement in the argument order R8 left (index, value, descriptor). */
    public final void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        encodeIntElement(descriptor, index, value);
    }

    public final boolean shouldEncodeDefaults(SerialDescriptor descriptor, int index) {
        return shouldEncodeElementDefault(descriptor, index);
    }
}
