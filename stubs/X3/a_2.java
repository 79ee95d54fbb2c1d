// Stands in for kotlinx.serialization.KSerializer (minified): a = serialize, b = deserialize, d = descriptor.
package X3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Bridges the minified serializer names to kotlinx.serialization's KSerializer, which has no such
 * members: serialize, deserialize and getDescriptor run a, b and d by default, and Of wraps a
 * library serializer so each call goes to it.
 */
public interface a_2 extends KSerializer<Object>, app.serialization.Serializer {
    void a(d4.v_2 encoder, Object value);

    Object b(a4.b_2 decoder);

    Z3.f_2 d();

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        a(d4.v_2.of(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return b(a4.b_2.of(decoder));
    }

    /** A real serializer seen as a_2. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static a_2 of(KSerializer<?> serializer) {
        if (serializer instanceof a_2) {
            return (a_2) serializer;
        }
        return new Of((KSerializer) serializer);
    }

    /** A real serializer seen as a_2: every call goes to it. */
    class Of implements a_2 {
        public final KSerializer<Object> real;

        public Of(KSerializer<Object> real) {
            this.real = real;
        }

        @Override
        public void a(d4.v_2 encoder, Object value) {
            real.serialize(encoder, value);
        }

        @Override
        public Object b(a4.b_2 decoder) {
            return real.deserialize(decoder);
        }

        @Override
        public Z3.f_2 d() {
            return Z3.f_2.of(real.getDescriptor());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return real.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            real.serialize(encoder, value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return real.deserialize(decoder);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Of && ((Of) other).real.equals(real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
