// Stands in for kotlinx.serialization.json.JsonArraySerializer (minified): b = its descriptor.
package c4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class h_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();

    private h_2() {
    }
}
