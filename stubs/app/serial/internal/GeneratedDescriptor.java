// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under an invented name.
package app.serial.internal;

import kotlinx.serialization.internal.GeneratedSerializer;

public class GeneratedDescriptor extends b4.Q_2 implements app.serial.descriptors.TypeDescriptor {
    public GeneratedDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
