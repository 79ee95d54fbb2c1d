package app.history.dao;

import app.lexicon.TermOption;

/**
 * Single shared reference whose get casts to TermOption, so any other receiver type throws
 * ClassCastException.
 */
public final class WireValueReference extends D3.q_2 {
    public static final WireValueReference wireValueReference = new WireValueReference(TermOption.class, "wireValue", "getWireValue()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TermOption) obj).wireValue;
    }

    public WireValueReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
