// Stands in for kotlinx.serialization.internal.SerialDescriptorForNullable (minified): a = the original descriptor.
package b4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class X_2 extends Z3.f_2.Of {
    public final Z3.f_2 a;

    public X_2(SerialDescriptor original) {
        super(original);
        this.a = Z3.f_2.of(original);
    }

    @Override
    public boolean isNullable() {
        return true;
    }
}
