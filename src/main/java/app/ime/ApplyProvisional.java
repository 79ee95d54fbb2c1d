/*
 * Warm-up continuation that wraps a single composing-text request. Its equality, hash and text
 * form all come from that request.
 */
package app.ime;

import D3.Intrinsics;

public final class ApplyProvisional implements WarmUpContinuation {
    public final SetComposingRequest mutation;

    public ApplyProvisional(SetComposingRequest mutation) {
        this.mutation = mutation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApplyProvisional)) return false;
        ApplyProvisional that = (ApplyProvisional) other;
        if (!Intrinsics.areEqual(mutation, that.mutation)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences mutation. A null mutation passes the constructor but fails here
        // with a NullPointerException.
        int result = mutation.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ApplyProvisional(mutation=" + mutation + ')';
    }
}
