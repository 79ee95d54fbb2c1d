// Stands in for kotlinx.serialization.internal.EnumSerializer (minified).
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

public final class u_2 extends X3.a_2.Of {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public u_2(String serialName, Enum[] values) {
        super((KSerializer) new EnumSerializer(serialName, values));
    }
}
