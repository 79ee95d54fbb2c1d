/*
 * Pairs an acknowledgement outcome with the sequence numbers it acknowledged; value equality
 * covers both fields.
 */
package app.ime;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class SelectionAckResult {
   @NotNull
   public final SelectionAckOutcome outcome;
   /**
    * From SelectionAckTracker, only SelfAcknowledged results carry sequences, sorted ascending
    * without repeats; every other outcome passes EmptyItemList.INSTANCE.
    */
   @NotNull
   public final List acknowledgedSequences;

   public SelectionAckResult(@NotNull SelectionAckOutcome outcome, @NotNull List acknowledgedSequences) {
      Intrinsics.checkNotNullParameter(acknowledgedSequences, "acknowledgedSequences");
      this.outcome = outcome;
      this.acknowledgedSequences = acknowledgedSequences;
   }

   @Override
   @NotNull
   public final String toString() {
      return "SelectionAckResult(outcome=" + this.outcome + ", acknowledgedSequences=" + this.acknowledgedSequences + ")";
   }

   @Override
   public final int hashCode() {
      return this.outcome.hashCode() * 31 + this.acknowledgedSequences.hashCode();
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectionAckResult)) {
         return false;
      } else {
         SelectionAckResult result = (SelectionAckResult)other;
         if (this.outcome != result.outcome) {
            return false;
         } else {
            // List equality follows element order, so the same sequences in another order make two
            // results unequal.
            return Intrinsics.areEqual(this.acknowledgedSequences, result.acknowledgedSequences);
         }
      }
   }
}
