// Stands in for kotlinx.serialization.internal.EnumDescriptor (minified): e = the constants' names.
package b4;

public class t_2 extends Q_2 {
    public t_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }
}
