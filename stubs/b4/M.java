// Stands in for kotlinx.serialization.internal.NullableSerializer (minified).
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.NullableSerializer;

public final class M extends X3.a_2.Of {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public M(KSerializer<?> serializer) {
        super((KSerializer) new NullableSerializer(serializer));
    }
}
