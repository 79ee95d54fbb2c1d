// Stands in for kotlinx.serialization.descriptors.ContextDescriptor (minified): a descriptor that names its class.
package Z3;

import kotlin.reflect.KClass;

public interface b_2 extends f_2 {
    KClass<?> getKClass();
}
