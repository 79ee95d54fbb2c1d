// Stands in for kotlinx.serialization.internal.ArrayListSerializer under an invented name.
package app.serialsupport;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ListElementSerializer extends X3.a_2.Of implements app.serial.SerialCodec {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ListElementSerializer(KSerializer<?> element) {
        super((KSerializer) new ArrayListSerializer(element));
    }
}
