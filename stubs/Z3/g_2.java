// Stands in for kotlinx.serialization.descriptors.SerialDescriptorImpl (minified): e = element names, f = element descriptors.
package Z3;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class g_2 extends f_2.Of {
    public final String[] e;
    public final f_2[] f;

    /**
     * Copies element names and descriptors from another descriptor, unlike the library's
     * builder-based constructor.
     */
    public g_2(SerialDescriptor descriptor) {
        super(descriptor);
        int n = descriptor.getElementsCount();
        this.e = new String[n];
        this.f = new f_2[n];
        for (int i = 0; i < n; i++) {
            e[i] = descriptor.getElementName(i);
            f[i] = f_2.of(descriptor.getElementDescriptor(i));
        }
    }
}
