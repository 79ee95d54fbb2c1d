// Stands in for kotlinx.serialization.internal.ArrayListSerializer (minified); the no-argument form is the
// R8-specialised LinkedHashSetSerializer of strings.
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class c_2 extends X3.a_2.Of {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public c_2() {
        super((KSerializer) new kotlinx.serialization.internal.LinkedHashSetSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public c_2(KSerializer<?> element) {
        super((KSerializer) new ArrayListSerializer(element));
    }
}
