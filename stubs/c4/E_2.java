// Stands in for kotlinx.serialization.json.JsonPrimitiveSerializer (minified): b = its descriptor.
package c4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class E_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();

    private E_2() {
    }
}
