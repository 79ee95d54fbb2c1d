// Stands in for kotlinx.serialization.json.JsonObjectSerializer (minified): b = its descriptor.
package c4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class B_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();

    private B_2() {
    }
}
