// Stands in for kotlinx.serialization.internal.GeneratedSerializer (minified): c = childSerializers.
package b4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface y_2 extends X3.a_2, GeneratedSerializer<Object>, app.serial.SerialCodec {
    X3.a_2[] c();

    @Override
    default KSerializer<?>[] childSerializers() {
        return c();
    }
}
