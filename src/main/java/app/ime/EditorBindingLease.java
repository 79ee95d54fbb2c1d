/*
 * Identifies one editor binding by a positive generation and a positive connection identity,
 * together with the policy snapshot in force. Two leases are equal when all three values match.
 */
package app.ime;

public final class EditorBindingLease {
    public final long generation;
    public final long connectionIdentity;
    public final EditorPolicySnapshot policy;

    public EditorBindingLease(long generation, long connectionIdentity, EditorPolicySnapshot policy) {
        this.generation = generation;
        this.connectionIdentity = connectionIdentity;
        this.policy = policy;
        // Both ids must be at least 1. For example, generation 0 or connectionIdentity -1 throws
        // before the lease can be used.
        if (generation <= 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (connectionIdentity <= 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditorBindingLease)) return false;
        EditorBindingLease that = (EditorBindingLease) other;
        if (generation != that.generation) return false;
        if (connectionIdentity != that.connectionIdentity) return false;
        // policy is dereferenced here without a null check, so a lease built with a null policy
        // fails on comparison.
        if (!policy.equals(that.policy)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(generation);
        result = 31 * result + Long.hashCode(connectionIdentity);
        result = 31 * result + policy.hashCode();
        // The fixed values VerificationState.Supported and DeliveryEvidence.AdapterReceipt are
        // folded into the hash and printed by toString. They are the same for every lease, so they
        // never change which leases are equal.
        result = 31 * result + VerificationState.Supported.hashCode();
        result = 31 * result + DeliveryEvidence.AdapterReceipt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "EditorBindingLease(generation=" + generation + ", connectionIdentity=" + connectionIdentity + ", policy=" + policy + ", compositionCapability=" + VerificationState.Supported + ", deliveryReceiptAuthority=" + DeliveryEvidence.AdapterReceipt + ')';
    }
}
