// Stands in for kotlinx.serialization.internal.GeneratedSerializer as the serializers written against the in-tree
// Decoder names implement it: serialize takes an encoding.Encoder, deserialize a wire.reader.TypedValue2 (the Decoder
// under another name; Input and Fields are the real decoder seen through TypedValue2 and FieldReader).
package serialinternal;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;
import wire.reader.FieldReader;
import wire.reader.TypedValue2;

/**
 * Unlike the library interface, deserialize here takes a TypedValue2 rather than a Decoder. The b
 * method wraps the incoming decoder in Input, and each method of Input, and of the Fields it
 * opens, hands its call to one kotlinx.serialization decoder method.
 */
public interface GeneratedSerializer extends b4.y_2 {
    void serialize(encoding.Encoder encoder, Object value);

    Object deserialize(TypedValue2 decoder);

    @Override
    KSerializer<?>[] childSerializers();

    @Override
    SerialDescriptor getDescriptor();

    @Override
    default void a(d4.v_2 encoder, Object value) {
        serialize(encoding.Encoder.of(encoder), value);
    }

    @Override
    default Object b(a4.b_2 decoder) {
        return deserialize(new Input(decoder));
    }

    @Override
    default X3.a_2[] c() {
        return of(childSerializers());
    }

    @Override
    default Z3.f_2 d() {
        return Z3.f_2.of(getDescriptor());
    }

    static X3.a_2[] of(KSerializer<?>[] serializers) {
        X3.a_2[] out = new X3.a_2[serializers.length];
        for (int i = 0; i < serializers.length; i++) {
            out[i] = serializers[i] == null ? null : X3.a_2.of(serializers[i]);
        }
        return out;
    }

    /** A real decoder seen as TypedValue2. */
    final class Input implements TypedValue2 {
        private final Decoder decoder;

        public Input(Decoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public double asDouble() {
            return decoder.decodeDouble();
        }

        @Override
        public long asLong() {
            return decoder.decodeLong();
        }

        @Override
        public int asInt() {
            return decoder.decodeInt();
        }

        @Override
        public boolean asBoolean() {
            return decoder.decodeBoolean();
        }

        @Override
        public char asChar() {
            return decoder.decodeChar();
        }

        @Override
        public float asFloat() {
            return decoder.decodeFloat();
        }

        @Override
        public short asShort() {
            return decoder.decodeShort();
        }

        @Override
        public byte asByte() {
            return decoder.decodeByte();
        }

        @Override
        public TypedValue2 copy(SerialDescriptor descriptor) {
            return new Input(decoder.decodeInline(Z3.f_2.real(descriptor)));
        }

        @Override
        public String asString() {
            return decoder.decodeString();
        }

        @Override
        public boolean isNull() {
            return !decoder.decodeNotNullMark();
        }

        @Override
        public FieldReader reader(SerialDescriptor descriptor) {
            return new Fields(decoder.beginStructure(Z3.f_2.real(descriptor)));
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object merge(DeserializationStrategy deserializer) {
            return decoder.decodeSerializableValue(deserializer);
        }

        @Override
        public int computeSize(SerialDescriptor descriptor) {
            // decodeEnum gives the index of the decoded enum entry within the descriptor.
            return decoder.decodeEnum(Z3.f_2.real(descriptor));
        }
    }

    /** A real composite decoder seen as FieldReader. */
    final class Fields implements FieldReader {
        private final CompositeDecoder composite;

        public Fields(CompositeDecoder composite) {
            this.composite = composite;
        }

        private static SerialDescriptor real(SerialDescriptor d) {
            return Z3.f_2.real(d);
        }

        @Override
        public short readShort(SerialDescriptor d, int i) {
            return composite.decodeShortElement(real(d), i);
        }

        @Override
        public byte readByte(SerialDescriptor d, int i) {
            return composite.decodeByteElement(real(d), i);
        }

        @Override
        public boolean readBoolean(SerialDescriptor d, int i) {
            return composite.decodeBooleanElement(real(d), i);
        }

        @Override
        public char readChar(SerialDescriptor d, int i) {
            return composite.decodeCharElement(real(d), i);
        }

        @Override
        public float readFloat(SerialDescriptor d, int i) {
            return composite.decodeFloatElement(real(d), i);
        }

        @Override
        public int readInt(SerialDescriptor d, int i) {
            return composite.decodeIntElement(real(d), i);
        }

        @Override
        public long readLong(SerialDescriptor d, int i) {
            return composite.decodeLongElement(real(d), i);
        }

        @Override
        public TypedValue2 readMessage(SerialDescriptor d, int i) {
            return new Input(composite.decodeInlineElement(real(d), i));
        }

        @Override
        public double readDouble(SerialDescriptor d, int i) {
            return composite.decodeDoubleElement(real(d), i);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object readGroupField(SerialDescriptor d, int i, DeserializationStrategy deserializer, Object previous) {
            return composite.decodeSerializableElement(real(d), i, deserializer, previous);
        }

        @Override
        public int readTag(SerialDescriptor d) {
            // As decodeElementIndex, this gives the next element's index,
            // CompositeDecoder.DECODE_DONE (-1) when no element is left, or UNKNOWN_NAME (-3).
            return composite.decodeElementIndex(real(d));
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object readMessageField(SerialDescriptor d, int i, DeserializationStrategy deserializer, Object previous) {
            return composite.decodeNullableSerializableElement(real(d), i, deserializer, previous);
        }

        @Override
        public String readString(SerialDescriptor d, int i) {
            return composite.decodeStringElement(real(d), i);
        }

        @Override
        public void skipUnknown(SerialDescriptor d) {
            // endStructure closes the whole structure that beginStructure opened; it does not skip
            // a single element.
            composite.endStructure(real(d));
        }

        @Override
        public SerializersModule getUnknownFields() {
            return composite.getSerializersModule();
        }
    }
}
