/*
 * Immutable receipt for a lifecycle cleanup, holding a post status, a write proof and a count of
 * host posts; it is validated on construction and compared by all three.
 */
package app.ime;

import app.ui2.UiHelpers;

public final class LifecycleCleanupReceipt {
  public final PostStatus disposition;
  public final WriteProof proof;
  public final int hostPostCount;

  public LifecycleCleanupReceipt(PostStatus disposition, WriteProof proof, int hostPostCount) {
    super();
    this.disposition = disposition;
    this.proof = proof;
    this.hostPostCount = hostPostCount;
    // UiHelpers.checkReceiptSource runs first, then this class caps hostPostCount at one, so 0 and
    // 1 pass and 2 throws.
    UiHelpers.checkReceiptSource(disposition, proof, hostPostCount);
    if(hostPostCount > 1) {
      throw new IllegalArgumentException("retireView may issue only one empty commit");
    }
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof LifecycleCleanupReceipt)) {
      return false;
    }
    return this.disposition == ((LifecycleCleanupReceipt)other).disposition ? this.proof == ((LifecycleCleanupReceipt)other).proof && this.hostPostCount == ((LifecycleCleanupReceipt)other).hostPostCount : false;
  }

  @Override
  public int hashCode() {
    // Combines disposition, proof and count with multiplier 31, in that order.
    return Integer.hashCode(this.hostPostCount) + (this.proof.hashCode() + this.disposition.hashCode() * 0x1F) * 0x1F;
  }

  @Override
  public String toString() {
    return "LifecycleCleanupReceipt(disposition=" + this.disposition + ", proof=" + this.proof + ", hostPostCount=" + this.hostPostCount + ')';
  }
}
