/*
 * Immutable value holding one FailureReason; equality, hash and text form are taken from it alone.
 */
package app.asr2;

import app.rewrite.FailureReason;

public final class InvalidResult {

   public final FailureReason reason;


   public InvalidResult(FailureReason reason) {
      this.reason = reason;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof InvalidResult)) {
         return false;
      } else {
         InvalidResult invalid = (InvalidResult)other;
         // Reasons are compared by reference with !=, not with equals.
         if(this.reason != invalid.reason) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // A null reason makes hashCode throw NullPointerException.
      return this.reason.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Invalid(reason=");
      builder.append(this.reason);
      builder.append(")");
      return builder.toString();
   }
}
