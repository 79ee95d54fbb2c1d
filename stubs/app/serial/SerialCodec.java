// Stands in for kotlinx.serialization.KSerializer under an invented name: an X3.a_2, and every b4.y_2 is one;
// descriptor = getDescriptor.
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface SerialCodec extends X3.a_2 {
    default SerialDescriptor descriptor() {
        return getDescriptor();
    }
}
