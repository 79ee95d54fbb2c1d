// Stands in for kotlinx.serialization.encoding.Decoder (minified), over the real decoder a serializer reads from:
// y = beginStructure.
package a4;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;

public class b_2 implements Decoder {
    public final Decoder decoder;

    public b_2(Decoder decoder) {
        this.decoder = decoder;
    }

    /** A real decoder seen as b_2 (a c4.l_2 when it reads JSON). */
    public static b_2 of(Decoder decoder) {
        if (decoder instanceof b_2) {
            return (b_2) decoder;
        }
        if (decoder instanceof kotlinx.serialization.json.JsonDecoder) {
            return new c4.l_2.Of((kotlinx.serialization.json.JsonDecoder) decoder);
        }
        return new b_2(decoder);
    }

    private static SerialDescriptor real(SerialDescriptor d) {
        return Z3.f_2.real(d);
    }

    public final a_2 y(SerialDescriptor descriptor) {
        return new a_2(decoder.beginStructure(real(descriptor)));
    }

    @Override
    public SerializersModule getSerializersModule() {
        return decoder.getSerializersModule();
    }

    @Override
    public boolean decodeNotNullMark() {
        return decoder.decodeNotNullMark();
    }

    @Override
    public Void decodeNull() {
        return decoder.decodeNull();
    }

    @Override
    public boolean decodeBoolean() {
        return decoder.decodeBoolean();
    }

    @Override
    public byte decodeByte() {
        return decoder.decodeByte();
    }

    @Override
    public short decodeShort() {
        return decoder.decodeShort();
    }

    @Override
    public char decodeChar() {
        return decoder.decodeChar();
    }

    @Override
    public int decodeInt() {
        return decoder.decodeInt();
    }

    @Override
    public long decodeLong() {
        return decoder.decodeLong();
    }

    @Override
    public float decodeFloat() {
        return decoder.decodeFloat();
    }

    @Override
    public double decodeDouble() {
        return decoder.decodeDouble();
    }

    @Override
    public String decodeString() {
        return decoder.decodeString();
    }

    @Override
    public int decodeEnum(SerialDescriptor descriptor) {
        return decoder.decodeEnum(real(descriptor));
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        return decoder.decodeInline(real(descriptor));
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return y(descriptor);
    }

    /**
     * Unlike the library's default, which calls deserializer.deserialize(this), this hands the
     * deserializer the wrapped decoder, so it reads from that decoder rather than from this
     * wrapper; the same holds for the nullable variant below.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object decodeSerializableValue(DeserializationStrategy deserializer) {
        return decoder.decodeSerializableValue(deserializer);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object decodeNullableSerializableValue(DeserializationStrategy deserializer) {
        return decoder.decodeNullableSerializableValue(deserializer);
    }
}
