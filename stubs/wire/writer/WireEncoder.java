// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt under the invented name
// wire.writer.WireEncoder: encode is hashCodeImpl (a generated descriptor's hash over its name, elements and type parameters).
package wire.writer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class WireEncoder {
    private WireEncoder() {
    }

    public static int encode(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }
}
