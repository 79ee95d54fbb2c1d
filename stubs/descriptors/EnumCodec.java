// Stands in for kotlinx.serialization.internal.EnumSerializer under an invented name: the enum's constants and the descriptor given in place of the built one, if any.
package descriptors;

public final class EnumCodec {
    public final Enum[] values;
    public final TypeDescriptor overriddenDescriptor;

    public EnumCodec(Enum[] values, TypeDescriptor overriddenDescriptor) {
        this.values = values;
        this.overriddenDescriptor = overriddenDescriptor;
    }
}
