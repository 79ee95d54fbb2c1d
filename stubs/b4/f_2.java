// Stands in for kotlinx.serialization.internal.BooleanSerializer (minified): a = the serializer.
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

public final class f_2 extends X3.a_2.Of {
    public static final f_2 a = new f_2();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private f_2() {
        super((KSerializer) BooleanSerializer.INSTANCE);
    }
}
