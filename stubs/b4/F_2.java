// Stands in for kotlinx.serialization.internal.LinkedHashMapSerializer with String keys (minified; R8 fixed the key).
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class F_2 extends X3.a_2.Of {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public F_2(KSerializer<?> value) {
        super((KSerializer) new LinkedHashMapSerializer(StringSerializer.INSTANCE, value));
    }
}
