// Stands in for kotlinx.serialization.descriptors.SerialKind's kinds under an invented name.
package serial;

import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorKinds {
    public static final SerialKind ENUM_KIND = SerialKind.ENUM.INSTANCE;

    private DescriptorKinds() {
    }
}
