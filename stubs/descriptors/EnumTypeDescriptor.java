// Stands in for kotlinx.serialization.internal.EnumDescriptor under an invented name: a generated descriptor of kind ENUM.
package descriptors;

import kotlinx.serialization.descriptors.SerialKind;

public final class EnumTypeDescriptor extends TypeDescriptor {
    public EnumTypeDescriptor(String serialName, int elementsCount) {
        super(serialName, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
