/*
 * Record of a direct write to the host: its post status, the kind of proof, and how many host
 * events were posted. The constructor rejects receipts that posted nothing or that exceed one key
 * down/up pair.
 */
package app.ime;

import app.ui2.UiHelpers;

public final class DirectWriteReceipt {
    public final PostStatus disposition;
    public final WriteProof proof;
    public final int hostPostCount;

    public DirectWriteReceipt(PostStatus disposition, WriteProof proof, int hostPostCount) {
        this.disposition = disposition;
        this.proof = proof;
        this.hostPostCount = hostPostCount;
        // The external source check runs before the local checks, so its rules apply first.
        UiHelpers.checkReceiptSource(disposition, proof, hostPostCount);
        // A receipt describes a write that actually posted, so NoPostRequired is refused.
        if (disposition == PostStatus.NoPostRequired) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // At most two host posts are allowed, one down and one up. A count of 3 throws, while 0, 1
        // and 2 pass; negative counts are not checked here.
        if (hostPostCount > 2) {
            throw new IllegalArgumentException("delete gesture is at most one down/up pair");
        }
    }

    /**
     * True only for Confirmed; every other status reads as unconfirmed.
     */
    public boolean isConfirmed() {
        return disposition == PostStatus.Confirmed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DirectWriteReceipt)) return false;
        DirectWriteReceipt that = (DirectWriteReceipt) other;
        if (disposition != that.disposition) return false;
        if (proof != that.proof) return false;
        if (hostPostCount != that.hostPostCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = disposition.hashCode();
        result = 31 * result + proof.hashCode();
        result = 31 * result + Integer.hashCode(hostPostCount);
        return result;
    }

    @Override
    public String toString() {
        return "DirectWriteReceipt(disposition=" + disposition + ", proof=" + proof + ", hostPostCount=" + hostPostCount + ')';
    }
}
