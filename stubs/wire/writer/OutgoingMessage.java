// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the invented name
// wire.writer.OutgoingMessage: fields is its typeParameterDescriptors (ActionRunner kind 8 is its lazy hash code).
package wire.writer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public class OutgoingMessage extends b4.Q_2 {
    /** The type parameters' descriptors (none for a class that is not generic). */
    public final SerialDescriptor[] fields;

    public OutgoingMessage(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
        this.fields = getTypeParameterDescriptors$org_jetbrains_kotlinx_kotlinx_serialization_core();
    }
}
