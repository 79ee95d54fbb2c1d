// Stands in for kotlinx.serialization.internal.GeneratedSerializer under another invented name: serialize takes a
// ValueEncoder, deserialize a wire.reader.TypedValue2, childSerializers gives ValueSerializers.
package app.serial.internal;

import app.serial.ValueSerializer;
import app.serial.descriptors.TypeDescriptor;
import app.serial.encoding.ValueEncoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import wire.reader.TypedValue2;

public interface StructSerializer extends b4.y_2, ValueSerializer {
    void serialize(ValueEncoder encoder, Object value);

    Object deserialize(TypedValue2 decoder);

    @Override
    ValueSerializer[] childSerializers();

    @Override
    TypeDescriptor getDescriptor();

    @Override
    default void a(d4.v_2 encoder, Object value) {
        serialize(encoder instanceof ValueEncoder ? (ValueEncoder) encoder
                : new ValueEncoder(encoder, encoder instanceof CompositeEncoder ? encoder : null), value);
    }

    @Override
    default Object b(a4.b_2 decoder) {
        return deserialize(new serialinternal.GeneratedSerializer.Input(decoder));
    }

    @Override
    default X3.a_2[] c() {
        return childSerializers();
    }

    @Override
    default Z3.f_2 d() {
        return getDescriptor();
    }
}
