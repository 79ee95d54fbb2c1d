/*
 * Warm-up continuation carrying one typing delivery action to be delivered.
 */
package app.ime;

import D3.Intrinsics;

public final class Deliver implements WarmUpContinuation {
    public final TypingDeliveryAction action;

    public Deliver(TypingDeliveryAction action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Deliver)) return false;
        Deliver that = (Deliver) other;
        if (!Intrinsics.areEqual(action, that.action)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null action, which the constructor accepts, throws a NullPointerException here.
        int result = action.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Deliver(action=" + action + ')';
    }
}
