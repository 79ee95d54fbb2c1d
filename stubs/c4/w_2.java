// Stands in for kotlinx.serialization.json.JsonNullSerializer (minified): b = its descriptor.
package c4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class w_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();

    private w_2() {
    }
}
