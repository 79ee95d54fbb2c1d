// Stands in for kotlinx.serialization.internal.SerialDescriptorForNullable (minified): a = the original descriptor.
package b4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class X_2 extends Z3.f_2.Of {
    public final SerialDescriptor a;

    public X_2(SerialDescriptor original) {
        super(original);
        this.a = original;
    }

    @Override
    public boolean isNullable() {
        return true;
    }
}
