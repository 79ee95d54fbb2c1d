/*
 * Holds a single exclusive end index that the constructor requires to be positive; equality and
 * hashing follow that one value.
 */
package app.ime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypingRawPrefixConsumption {
   public final int endExclusive;

   public TypingRawPrefixConsumption(int endExclusive) {
      this.endExclusive = endExclusive;
      // Zero or a negative value throws IllegalArgumentException, so 1 is the smallest accepted
      // value.
      if (!(this.endExclusive > 0)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
   }

   @Override
   @NotNull
   public final String toString() {
      return "TypingRawPrefixConsumption(endExclusive=" + this.endExclusive + ")";
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.endExclusive);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypingRawPrefixConsumption)) {
         return false;
      } else {
         TypingRawPrefixConsumption consumption = (TypingRawPrefixConsumption)other;
         return this.endExclusive == consumption.endExclusive;
      }
   }
}
