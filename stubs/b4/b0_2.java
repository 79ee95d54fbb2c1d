// Stands in for kotlinx.serialization.internal.StringSerializer (minified): a = the serializer.
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class b0_2 extends X3.a_2.Of {
    public static final b0_2 a = new b0_2();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private b0_2() {
        super((KSerializer) StringSerializer.INSTANCE);
    }
}
