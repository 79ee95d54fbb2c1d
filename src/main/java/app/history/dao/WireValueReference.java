package app.history.dao;

import app.lexicon.CompositionState;

/**
 * Single shared reference whose get casts to CompositionState, so any other receiver type throws
 * ClassCastException.
 */
public final class WireValueReference extends D3.q_2 {
    public static final WireValueReference wireValueReference = new WireValueReference(CompositionState.class, "wireValue", "getWireValue()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((CompositionState) obj).wireValue;
    }

    public WireValueReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
