/*
 * Property reference for TermEntry.value, shared through the VALUE singleton.
 */
package app.rewrite;

import app.collect.PropertyRef;

public final class ValueProperty extends PropertyRef {
    public static final ValueProperty VALUE = new ValueProperty(TermEntry.class, "value", "getValue()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        // The argument is cast to TermEntry, so anything else throws ClassCastException.
        return ((TermEntry) obj).value;
    }

    public ValueProperty(Class cls, String str, String str2, int i3) {
        super(cls, str, str2, i3);
    }
}
