// Stands in for kotlinx.serialization.internal.GeneratedSerializer under another invented name: as
// serialinternal.GeneratedSerializer, with serialize taking an app.serial.encoding.Encoder.
package app.serial.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import wire.reader.TypedValue2;

public interface GeneratedSerializer extends b4.y_2 {
    void serialize(app.serial.encoding.Encoder encoder, Object value);

    Object deserialize(TypedValue2 decoder);

    @Override
    KSerializer<?>[] childSerializers();

    @Override
    SerialDescriptor getDescriptor();

    @Override
    default void a(d4.v_2 encoder, Object value) {
        serialize(encoder instanceof app.serial.encoding.Encoder ? (app.serial.encoding.Encoder) encoder
                : new app.serial.encoding.Encoder(encoder, encoder instanceof CompositeEncoder ? encoder : null), value);
    }

    @Override
    default Object b(a4.b_2 decoder) {
        return deserialize(new serialinternal.GeneratedSerializer.Input(decoder));
    }

    @Override
    default X3.a_2[] c() {
        return serialinternal.GeneratedSerializer.of(childSerializers());
    }

    @Override
    default Z3.f_2 d() {
        return Z3.f_2.of(getDescriptor());
    }
}
