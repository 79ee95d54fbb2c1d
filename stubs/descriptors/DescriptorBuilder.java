// Stands in for kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder (the buildSerialDescriptor block's receiver) under an invented name.
package descriptors;

import java.util.Collections;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorBuilder {
    public final ClassSerialDescriptorBuilder builder;

    public DescriptorBuilder(ClassSerialDescriptorBuilder builder) {
        this.builder = builder;
    }

    /** element(name, descriptor) with its defaults: no annotations, not optional. */
    public static void element(DescriptorBuilder b, String elementName, SerialDescriptor descriptor) {
        b.builder.element(elementName, descriptor, Collections.emptyList(), false);
    }
}
