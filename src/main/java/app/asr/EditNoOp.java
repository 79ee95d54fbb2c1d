/*
 * A PipelineResult carrying a single reason string; equality, hash code and text form depend on
 * that value alone.
 */
package app.asr;

public final class EditNoOp implements PipelineResult {
   public final String reason;

   public EditNoOp(String reason) {
      // The reason is passed to D3.l_2.f with its name before being stored, and hashCode
      // dereferences it directly.
      D3.l_2.f(reason, "reason");
      this.reason = reason;
   }

   public final String getReason() {
      return this.reason;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditNoOp)) {
         return false;
      } else {
         return D3.l_2.a(this.reason, ((EditNoOp)other).reason);
      }
   }

   public final int hashCode() {
      return this.reason.hashCode();
   }

   public final String toString() {
      return new StringBuilder("EditNoOp(reason=").append(this.reason).append(")").toString();
   }
}
