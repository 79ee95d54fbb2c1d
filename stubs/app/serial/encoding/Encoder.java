// Stands in for kotlinx.serialization's encoder under another invented name: as encoding.Encoder.
package app.serial.encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public class Encoder extends encoding.Encoder {
    public Encoder(kotlinx.serialization.encoding.Encoder encoder, CompositeEncoder composite) {
        super(encoder, composite);
    }

    @Override
    public Encoder beginStructure(SerialDescriptor descriptor) {
        return new Encoder(encoder, encoder.beginStructure(Z3.f_2.real(descriptor)));
    }
}
