// Stands in for kotlinx.serialization.json.internal.StreamingJsonEncoder (minified), as the Encoder and CompositeEncoder
// a serializer writes to, over the real ones: a = beginStructure, w = endStructure, x = shouldEncodeElementDefault,
// v/m/o/c/... = encode<Type>Element, r = encodeSerializableElement, q = encodeNullableSerializableElement.
package d4;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Unlike the library's StreamingJsonEncoder, this class writes no JSON itself: each call goes to
 * the wrapped encoder or, for element calls, to the wrapped composite, with every descriptor first
 * put through Z3.f_2.real, so the output format, configuration and serializers module are whatever
 * the wrapped ones give.
 */
public class v_2 implements Encoder, CompositeEncoder {
    public final Encoder encoder;
    public final CompositeEncoder composite;

    public v_2(Encoder encoder, CompositeEncoder composite) {
        this.encoder = encoder;
        this.composite = composite;
    }

    /** A real encoder seen as v_2. */
    public static v_2 of(Encoder encoder) {
        if (encoder instanceof v_2) {
            return (v_2) encoder;
        }
        // When the encoder is not a CompositeEncoder, composite stays null, so endStructure and
        // every element call on that wrapper throw NullPointerException; the library's encoder is
        // its own composite.
        return new v_2(encoder, encoder instanceof CompositeEncoder ? (CompositeEncoder) encoder : null);
    }

    private static SerialDescriptor real(SerialDescriptor d) {
        return Z3.f_2.real(d);
    }

    // minified members

    public final v_2 a(SerialDescriptor descriptor) {
        return new v_2(encoder, encoder.beginStructure(real(descriptor)));
    }

    public final void w(SerialDescriptor descriptor) {
        composite.endStructure(real(descriptor));
    }

    public final boolean x(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(real(descriptor), 0);
    }

    public final boolean x(SerialDescriptor descriptor, int index) {
        return composite.shouldEncodeElementDefault(real(descriptor), index);
    }

    public final void v(SerialDescriptor descriptor, int index, String value) {
        composite.encodeStringElement(real(descriptor), index, value);
    }

    public final void m(int index, int value, SerialDescriptor descriptor) {
        composite.encodeIntElement(real(descriptor), index, value);
    }

    public final void o(SerialDescriptor descriptor, int index, long value) {
        composite.encodeLongElement(real(descriptor), index, value);
    }

    public final void c(SerialDescriptor descriptor, int index, boolean value) {
        composite.encodeBooleanElement(real(descriptor), index, value);
    }

    public final void g(SerialDescriptor descriptor, int index, double value) {
        composite.encodeDoubleElement(real(descriptor), index, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void r(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeSerializableElement(real(descriptor), index, serializer, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void q(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeNullableSerializableElement(real(descriptor), index, serializer, value);
    }

    // Encoder

    @Override
    public SerializersModule getSerializersModule() {
        return encoder.getSerializersModule();
    }

    @Override
    public void encodeNotNullMark() {
        encoder.encodeNotNullMark();
    }

    @Override
    public void encodeNull() {
        encoder.encodeNull();
    }

    @Override
    public void encodeBoolean(boolean value) {
        encoder.encodeBoolean(value);
    }

    @Override
    public void encodeByte(byte value) {
        encoder.encodeByte(value);
    }

    @Override
    public void encodeShort(short value) {
        encoder.encodeShort(value);
    }

    @Override
    public void encodeChar(char value) {
        encoder.encodeChar(value);
    }

    @Override
    public void encodeInt(int value) {
        encoder.encodeInt(value);
    }

    @Override
    public void encodeLong(long value) {
        encoder.encodeLong(value);
    }

    @Override
    public void encodeFloat(float value) {
        encoder.encodeFloat(value);
    }

    @Override
    public void encodeDouble(double value) {
        encoder.encodeDouble(value);
    }

    @Override
    public void encodeString(String value) {
        encoder.encodeString(value);
    }

    @Override
    public void encodeEnum(SerialDescriptor descriptor, int index) {
        encoder.encodeEnum(real(descriptor), index);
    }

    @Override
    public Encoder encodeInline(SerialDescriptor descriptor) {
        return encoder.encodeInline(real(descriptor));
    }

    @Override
    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        return a(descriptor);
    }

    @Override
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int size) {
        return new v_2(encoder, encoder.beginCollection(real(descriptor), size));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encodeSerializableValue(SerializationStrategy serializer, Object value) {
        // The serializer goes straight to the wrapped encoder, so the nested value's calls reach
        // that encoder directly and do not come back through this wrapper.
        encoder.encodeSerializableValue(serializer, value);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encodeNullableSerializableValue(SerializationStrategy serializer, Object value) {
        encoder.encodeNullableSerializableValue(serializer, value);
    }

    // CompositeEncoder

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(real(descriptor));
    }

    @Override
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
        return composite.shouldEncodeElementDefault(real(descriptor), index);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        composite.encodeBooleanElement(real(descriptor), index, value);
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        composite.encodeByteElement(real(descriptor), index, value);
    }

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        composite.encodeShortElement(real(descriptor), index, value);
    }

    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        composite.encodeCharElement(real(descriptor), index, value);
    }

    @Override
    public void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        composite.encodeIntElement(real(descriptor), index, value);
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        composite.encodeLongElement(real(descriptor), index, value);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        composite.encodeFloatElement(real(descriptor), index, value);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        composite.encodeDoubleElement(real(descriptor), index, value);
    }

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        composite.encodeStringElement(real(descriptor), index, value);
    }

    @Override
    public Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
        return composite.encodeInlineElement(real(descriptor), index);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeSerializableElement(real(descriptor), index, serializer, value);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeNullableSerializableElement(real(descriptor), index, serializer, value);
    }
}
