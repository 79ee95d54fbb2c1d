/*
 * Carries one composing-text update tagged with a request sequence, exposed through
 * SequencedRequest. Instances are immutable values whose equality covers both fields.
 */
package app.ime;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetComposingRequest implements SequencedRequest {
   public final long requestSequence;
   @NotNull
   public final String text;

   public SetComposingRequest(long requestSequence, @NotNull String text) {
      // Text is null-checked before the sequence, so a null text fails first even when the
      // sequence is also invalid.
      Intrinsics.checkNotNullParameter(text, "text");
      this.requestSequence = requestSequence;
      this.text = text;
      // Sequences start at 1; zero or a negative value throws IllegalArgumentException.
      if (!(this.requestSequence > 0L)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
   }

   @Override
   public final long getRequestSequence() {
      return this.requestSequence;
   }

   @Override
   @NotNull
   public final String toString() {
      // The label reads SetComposing rather than the class name.
      return "SetComposing(requestSequence=" + this.requestSequence + ", text=" + this.text + ")";
   }

   @Override
   public final int hashCode() {
      int result = Long.hashCode(this.requestSequence);
      return result * 31 + this.text.hashCode();
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetComposingRequest)) {
         return false;
      } else {
         SetComposingRequest request = (SetComposingRequest)other;
         if (this.requestSequence != request.requestSequence) {
            return false;
         } else {
            return Intrinsics.areEqual(this.text, request.text);
         }
      }
   }
}
