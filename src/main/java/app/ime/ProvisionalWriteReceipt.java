/*
 * Holds an immutable receipt for a host write: its post disposition, the kind of proof behind it
 * and a host post count. The constructor validates the three values before the object can be used.
 * equals and hashCode treat receipts with the same three values as equal.
 */
package app.ime;

import app.ui2.UiHelpers;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProvisionalWriteReceipt {
   @NotNull
   public final PostStatus disposition;
   @NotNull
   public final WriteProof proof;
   public final int hostPostCount;

   public ProvisionalWriteReceipt(@NotNull PostStatus disposition, @NotNull WriteProof proof, int hostPostCount) {
      this.disposition = disposition;
      this.proof = proof;
      this.hostPostCount = hostPostCount;
      // The shared check runs first, so its failures surface before the NoPostRequired rule below
      // is tested.
      UiHelpers.checkReceiptSource(this.disposition, this.proof, this.hostPostCount);
      // A disposition of NoPostRequired is rejected with IllegalArgumentException.
      if (!(this.disposition != PostStatus.NoPostRequired)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
   }

   @Override
   @NotNull
   public final String toString() {
      return "ProvisionalWriteReceipt(disposition=" + this.disposition + ", proof=" + this.proof + ", hostPostCount=" + this.hostPostCount + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.disposition.hashCode();
      int proofHash = this.proof.hashCode();
      result = (result * 31 + proofHash) * 31;
      return result + Integer.hashCode(this.hostPostCount);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProvisionalWriteReceipt)) {
         return false;
      } else {
         ProvisionalWriteReceipt receipt = (ProvisionalWriteReceipt)other;
         // Both enum fields compare by identity, and the count compares by value.
         if (this.disposition != receipt.disposition) {
            return false;
         } else if (this.proof != receipt.proof) {
            return false;
         } else {
            return this.hostPostCount == receipt.hostPostCount;
         }
      }
   }
}
