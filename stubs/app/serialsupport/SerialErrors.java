// Stands in for kotlinx.serialization.internal.PluginExceptionsKt under an invented name: throwMissingFields.
package app.serialsupport;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SerialErrors {
    private SerialErrors() {
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, Z3.f_2.real(descriptor));
    }
}
