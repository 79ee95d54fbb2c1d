// Stands in for kotlinx.serialization.internal.GeneratedSerializer as the hand-written serializers implement it:
// serialize takes the d4.v_2 encoder.
package internal;

import kotlinx.serialization.encoding.Encoder;

public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer<Object> {
    void serialize(d4.v_2 encoder, Object value);

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(d4.v_2.of(encoder), value);
    }
}
