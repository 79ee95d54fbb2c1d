// Stands in for kotlinx.serialization.KSerializer under an invented name; every X3.a_2 is one. descriptor = getDescriptor.
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface SerialCodec extends KSerializer<Object> {
    default SerialDescriptor descriptor() {
        return getDescriptor();
    }
}
