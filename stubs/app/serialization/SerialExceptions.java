// Stands in for kotlinx.serialization.internal.PluginExceptionsKt under an invented name.
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SerialExceptions {
    private SerialExceptions() {
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, Z3.f_2.real(descriptor));
    }
}
