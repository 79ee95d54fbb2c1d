// Stands in for kotlinx.serialization.internal.PluginExceptionsKt under an invented name: fail = throwMissingFieldException.
package app.serial.internal;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MissingFields {
    private MissingFields() {
    }

    public static void fail(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, Z3.f_2.real(descriptor));
    }
}
