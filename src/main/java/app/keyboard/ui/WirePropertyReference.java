/*
 * Property reference for the wire property of LabelSource, created once as WIRE_PROPERTY. get
 * casts its argument to LabelSource and returns that object's label().
 */
package app.keyboard.ui;

import app.collect.PropertyRef;

public final class WirePropertyReference extends PropertyRef {
    public static final WirePropertyReference WIRE_PROPERTY;

    static {
        WirePropertyReference wirePropertyReference = new WirePropertyReference(LabelSource.class, "wire", "getWire()Ljava/lang/String;", 0);
        WIRE_PROPERTY = wirePropertyReference;
    }

    public WirePropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((LabelSource) obj).label();
    }
}
