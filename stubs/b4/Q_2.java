// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (minified): m = addElement, e = element names.
package b4;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class Q_2 extends PluginGeneratedSerialDescriptor implements Z3.f_2 {
    /** The element names, in order. */
    public final String[] e;
    private int added;

    public Q_2(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
        this.e = new String[elementsCount];
    }

    public final void m(String name, boolean isOptional) {
        addElement(name, isOptional);
        e[added++] = name;
    }
}
