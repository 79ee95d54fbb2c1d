// Stands in for kotlinx.serialization.internal.IntSerializer (minified): a = the serializer.
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class D_2 extends X3.a_2.Of {
    public static final D_2 a = new D_2();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private D_2() {
        super((KSerializer) IntSerializer.INSTANCE);
    }
}
