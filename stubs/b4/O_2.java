// Stands in for kotlinx.serialization.internal.PluginExceptionsKt and EnumsKt (minified): f = throwMissingFieldException,
// d = createSimpleEnumSerializer / createMarkedEnumSerializer, g = throwSubtypeNotRegistered.
package b4;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class O_2 {
    private O_2() {
    }

    public static void f(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, Z3.f_2.real(descriptor));
    }

    @SuppressWarnings("rawtypes")
    public static u_2 d(String serialName, Enum[] values) {
        return new u_2(serialName, values);
    }

    /** createMarkedEnumSerializer: the constants under the given serial names. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static X3.a_2 d(String serialName, Enum[] values, String[] names, java.lang.annotation.Annotation[][] annotations) {
        return X3.a_2.of(kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(serialName, values, names, annotations));
    }

    /**
     * The subclass message here ends at the scope, and the base is a plain name; the library's
     * throwSubtypeNotRegistered takes the base class and goes on with hints on registering the
     * subclass serializer.
     */
    public static void g(String subClassName, String baseClassName) {
        String scope = "in the polymorphic scope of '" + baseClassName + "'";
        throw new SerializationException(subClassName == null
                ? "Class discriminator was missing and no default serializers were registered " + scope + '.'
                : "Serializer for subclass '" + subClassName + "' is not found " + scope + '.');
    }
}
