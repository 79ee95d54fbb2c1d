/*
 * Records the outcome of one delivery post: its status, the kind of write proof and how many
 * irreversible posts it made, and refuses combinations that cannot describe a candidate delivery.
 */
package app.ime;

import app.ui2.UiHelpers;
import strings.StringUtils;

public final class TypingDeliveryReceipt {
    public final PostStatus disposition;
    public final WriteProof proof;
    public final int irreversiblePostCount;

    public TypingDeliveryReceipt(PostStatus disposition, WriteProof proof, int irreversiblePostCount) {
        D3.l_2.f(proof, "proof");
        this.disposition = disposition;
        this.proof = proof;
        this.irreversiblePostCount = irreversiblePostCount;
        
        // UiHelpers.checkReceiptSource runs before the local rules, so its checks apply first to
        // the same three values.
        UiHelpers.checkReceiptSource(disposition, proof, irreversiblePostCount);
        // NoPostRequired is never a valid disposition, and at most one irreversible post is
        // allowed, so counts 0 and 1 pass while 2 throws.
        if (disposition == PostStatus.NoPostRequired) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (irreversiblePostCount > 1) {
            throw new IllegalArgumentException("delivery is exactly one irreversible post");
        }
        // Only Confirmed demands AdapterReceipt or VisibleReadback proof; other dispositions
        // accept any proof.
        if (disposition == PostStatus.Confirmed && proof != WriteProof.AdapterReceipt && proof != WriteProof.VisibleReadback) {
            throw new IllegalArgumentException("candidate delivery requires adapter receipt or visible readback proof");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypingDeliveryReceipt)) return false;
        TypingDeliveryReceipt receipt = (TypingDeliveryReceipt) other;
        if (this.disposition != receipt.disposition) return false;
        if (this.proof != receipt.proof) return false;
        return this.irreversiblePostCount == receipt.irreversiblePostCount;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        int result = this.disposition.hashCode() * 31;
        result = (this.proof.hashCode() + result) * 31;
        return Integer.hashCode(this.irreversiblePostCount) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TypingDeliveryReceipt(disposition=");
        sb.append(this.disposition);
        sb.append(", proof=");
        sb.append(this.proof);
        sb.append(", irreversiblePostCount=");
        return StringUtils.finishBuilder(sb, this.irreversiblePostCount, ")");
    }
}
