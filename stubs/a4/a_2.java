// Stands in for kotlinx.serialization.encoding.CompositeDecoder (minified), over the real one: f = decodeElementIndex,
// d = endStructure, g/t/x/A/r/... = decode<Type>Element, h = decodeSerializableElement, c = decodeNullableSerializableElement.
package a4;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Decodes nothing itself, unlike the library's decoders, which read input: it wraps a library
 * CompositeDecoder and forwards each minified member and each CompositeDecoder method to it.
 * First, real swaps any Of descriptor view for the library descriptor inside it, and passes any
 * other descriptor on unchanged. f, d and the typed element members run decodeElementIndex,
 * endStructure and the matching decode<Type>Element. h and c run decodeSerializableElement and
 * decodeNullableSerializableElement.
 */
public class a_2 implements CompositeDecoder {
    public final CompositeDecoder composite;

    public a_2(CompositeDecoder composite) {
        this.composite = composite;
    }

    private static SerialDescriptor real(SerialDescriptor d) {
        return Z3.f_2.real(d);
    }

    // minified members

    public final int f(SerialDescriptor descriptor) {
        return composite.decodeElementIndex(real(descriptor));
    }

    public final void d(SerialDescriptor descriptor) {
        composite.endStructure(real(descriptor));
    }

    public final String g(SerialDescriptor descriptor, int index) {
        return composite.decodeStringElement(real(descriptor), index);
    }

    public final int t(SerialDescriptor descriptor, int index) {
        return composite.decodeIntElement(real(descriptor), index);
    }

    public final long x(SerialDescriptor descriptor, int index) {
        return composite.decodeLongElement(real(descriptor), index);
    }

    public final boolean A(SerialDescriptor descriptor, int index) {
        return composite.decodeBooleanElement(real(descriptor), index);
    }

    public final double r(SerialDescriptor descriptor, int index) {
        return composite.decodeDoubleElement(real(descriptor), index);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object h(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return composite.decodeSerializableElement(real(descriptor), index, deserializer, previous);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object c(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return composite.decodeNullableSerializableElement(real(descriptor), index, deserializer, previous);
    }

    // CompositeDecoder

    @Override
    public SerializersModule getSerializersModule() {
        return composite.getSerializersModule();
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(real(descriptor));
    }

    @Override
    public boolean decodeSequentially() {
        return composite.decodeSequentially();
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        return composite.decodeElementIndex(real(descriptor));
    }

    @Override
    public int decodeCollectionSize(SerialDescriptor descriptor) {
        return composite.decodeCollectionSize(real(descriptor));
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return composite.decodeBooleanElement(real(descriptor), index);
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return composite.decodeByteElement(real(descriptor), index);
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        return composite.decodeCharElement(real(descriptor), index);
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        return composite.decodeShortElement(real(descriptor), index);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return composite.decodeIntElement(real(descriptor), index);
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        return composite.decodeLongElement(real(descriptor), index);
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return composite.decodeFloatElement(real(descriptor), index);
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return composite.decodeDoubleElement(real(descriptor), index);
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return composite.decodeStringElement(real(descriptor), index);
    }

    @Override
    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        return composite.decodeInlineElement(real(descriptor), index);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return composite.decodeSerializableElement(real(descriptor), index, deserializer, previous);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return composite.decodeNullableSerializableElement(real(descriptor), index, deserializer, previous);
    }
}
