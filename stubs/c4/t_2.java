// Stands in for kotlinx.serialization.json.JsonLiteralSerializer (minified): b = its descriptor.
package c4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class t_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);

    private t_2() {
    }
}
