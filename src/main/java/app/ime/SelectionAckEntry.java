/*
 * Records one selection change so that a later selection report can be matched to it. The record
 * holds the expected snapshot plus accepted alternates, the editor generation and view epoch it
 * belongs to, a sequence number and its suppression state. Entries are immutable; withStatus
 * produces the copy used whenever the tracker tombstones or demotes an entry. Equality covers
 * every field.
 */
package app.ime;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

public final class SelectionAckEntry {
   /**
    * Ordering key; an acknowledgement tombstones the pending entries of one view epoch up to the
    * highest matching sequence.
    */
   public final long sequence;
   public final long editorGeneration;
   public final long viewEpoch;
   @NotNull
   public final DeliveryKind mutationKind;
   @NotNull
   public final SelectionSnapshot before;
   @NotNull
   public final SelectionSnapshot expected;
   @NotNull
   public final EvidenceKind receiptKind;
   @NotNull
   public final SuppressionState status;
   /**
    * Further snapshots that also count as a match for this entry, besides expected.
    */
   @NotNull
   public final Set alternateExpected;
   /**
    * Clock time when the entry left the Pending state. Age-based pruning only removes non-pending
    * entries whose value lies between 1 and now minus the retention, so a value of zero keeps an
    * entry regardless of age.
    */
   public final long settledAtMs;

   public SelectionAckEntry(long sequence, long editorGeneration, long viewEpoch, @NotNull DeliveryKind mutationKind, @NotNull SelectionSnapshot before, @NotNull SelectionSnapshot expected, @NotNull EvidenceKind receiptKind, @NotNull SuppressionState status, @NotNull Set alternateExpected, long settledAtMs) {
      Intrinsics.checkNotNullParameter(before, "before");
      Intrinsics.checkNotNullParameter(expected, "expected");
      Intrinsics.checkNotNullParameter(alternateExpected, "alternateExpected");
      this.sequence = sequence;
      this.editorGeneration = editorGeneration;
      this.viewEpoch = viewEpoch;
      this.mutationKind = mutationKind;
      this.before = before;
      this.expected = expected;
      this.receiptKind = receiptKind;
      this.status = status;
      this.alternateExpected = alternateExpected;
      this.settledAtMs = settledAtMs;
   }

   @NotNull
   public static SelectionAckEntry withStatus(@NotNull SelectionAckEntry entry, @NotNull SuppressionState newStatus, long settledAt) {
      return new SelectionAckEntry(entry.sequence, entry.editorGeneration, entry.viewEpoch, entry.mutationKind, entry.before, entry.expected, entry.receiptKind, newStatus, entry.alternateExpected, settledAt);
   }

   @Override
   @NotNull
   public final String toString() {
      return "SelectionAckEntry(sequence=" + this.sequence + ", editorGeneration=" + this.editorGeneration + ", viewEpoch=" + this.viewEpoch + ", mutationKind=" + this.mutationKind + ", before=" + this.before + ", expected=" + this.expected + ", receiptKind=" + this.receiptKind + ", status=" + this.status + ", alternateExpected=" + this.alternateExpected + ", settledAtMs=" + this.settledAtMs + ")";
   }

   @Override
   public final int hashCode() {
      // Combines the fields in declaration order with multiplier 31, the same fields equals
      // compares, so equal entries hash alike.
      int result = Long.hashCode(this.sequence);
      int fieldHash = Long.hashCode(this.editorGeneration);
      result = (result * 31 + fieldHash) * 31;
      fieldHash = Long.hashCode(this.viewEpoch);
      result = (result + fieldHash) * 31 + this.mutationKind.hashCode();
      result = (result * 31 + this.before.hashCode()) * 31 + this.expected.hashCode();
      result = (result * 31 + this.receiptKind.hashCode()) * 31 + this.status.hashCode();
      result = result * 31 + this.alternateExpected.hashCode();
      return result * 31 + Long.hashCode(this.settledAtMs);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectionAckEntry)) {
         return false;
      } else {
         // Longs and enums compare by value or identity; the snapshots and the alternate set
         // compare by equals.
         SelectionAckEntry entry = (SelectionAckEntry)other;
         if (this.sequence != entry.sequence) {
            return false;
         } else if (this.editorGeneration != entry.editorGeneration) {
            return false;
         } else if (this.viewEpoch != entry.viewEpoch) {
            return false;
         } else if (this.mutationKind != entry.mutationKind) {
            return false;
         } else if (!Intrinsics.areEqual(this.before, entry.before)) {
            return false;
         } else if (!Intrinsics.areEqual(this.expected, entry.expected)) {
            return false;
         } else if (this.receiptKind != entry.receiptKind) {
            return false;
         } else if (this.status != entry.status) {
            return false;
         } else if (!Intrinsics.areEqual(this.alternateExpected, entry.alternateExpected)) {
            return false;
         } else {
            return this.settledAtMs == entry.settledAtMs;
         }
      }
   }
}
