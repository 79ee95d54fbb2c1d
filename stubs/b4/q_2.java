// Stands in for kotlinx.serialization.internal.DoubleSerializer (minified): a = the serializer.
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

public final class q_2 extends X3.a_2.Of {
    public static final q_2 a = new q_2();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private q_2() {
        super((KSerializer) DoubleSerializer.INSTANCE);
    }
}
