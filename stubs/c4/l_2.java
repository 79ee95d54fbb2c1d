// Stands in for kotlinx.serialization.json.JsonDecoder (minified); Of is a real JSON decoder seen as a4.b_2 and l_2.
package c4;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;

public interface l_2 extends JsonDecoder {
    final class Of extends a4.b_2 implements l_2 {
        private final JsonDecoder json;
        private final CompositeDecoder composite;

        public Of(JsonDecoder decoder) {
            super(decoder);
            this.json = decoder;
            this.composite = decoder;
        }

        private static SerialDescriptor real(SerialDescriptor d) {
            return Z3.f_2.real(d);
        }

        @Override
        public Json getJson() {
            return json.getJson();
        }

        @Override
        public JsonElement decodeJsonElement() {
            return json.decodeJsonElement();
        }

        @Override
        public void endStructure(SerialDescriptor d) {
            composite.endStructure(real(d));
        }

        @Override
        public boolean decodeSequentially() {
            return composite.decodeSequentially();
        }

        @Override
        public int decodeElementIndex(SerialDescriptor d) {
            return composite.decodeElementIndex(real(d));
        }

        @Override
        public int decodeCollectionSize(SerialDescriptor d) {
            return composite.decodeCollectionSize(real(d));
        }

        @Override
        public boolean decodeBooleanElement(SerialDescriptor d, int i) {
            return composite.decodeBooleanElement(real(d), i);
        }

        @Override
        public byte decodeByteElement(SerialDescriptor d, int i) {
            return composite.decodeByteElement(real(d), i);
        }

        @Override
        public char decodeCharElement(SerialDescriptor d, int i) {
            return composite.decodeCharElement(real(d), i);
        }

        @Override
        public short decodeShortElement(SerialDescriptor d, int i) {
            return composite.decodeShortElement(real(d), i);
        }

        @Override
        public int decodeIntElement(SerialDescriptor d, int i) {
            return composite.decodeIntElement(real(d), i);
        }

        @Override
        public long decodeLongElement(SerialDescriptor d, int i) {
            return composite.decodeLongElement(real(d), i);
        }

        @Override
        public float decodeFloatElement(SerialDescriptor d, int i) {
            return composite.decodeFloatElement(real(d), i);
        }

        @Override
        public double decodeDoubleElement(SerialDescriptor d, int i) {
            return composite.decodeDoubleElement(real(d), i);
        }

        @Override
        public String decodeStringElement(SerialDescriptor d, int i) {
            return composite.decodeStringElement(real(d), i);
        }

        @Override
        public Decoder decodeInlineElement(SerialDescriptor d, int i) {
            return composite.decodeInlineElement(real(d), i);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object decodeSerializableElement(SerialDescriptor d, int i, DeserializationStrategy s, Object previous) {
            return composite.decodeSerializableElement(real(d), i, s, previous);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object decodeNullableSerializableElement(SerialDescriptor d, int i, DeserializationStrategy s, Object previous) {
            return composite.decodeNullableSerializableElement(real(d), i, s, previous);
        }
    }
}
