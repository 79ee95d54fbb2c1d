// Stands in for kotlinx.serialization.internal.LongSerializer (minified): a = the serializer.
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class J_2 extends X3.a_2.Of {
    public static final J_2 a = new J_2();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private J_2() {
        super((KSerializer) LongSerializer.INSTANCE);
    }
}
