/*
 * Immutable value wrapping one EffectiveRewriteContext; equality, hash and text form all come from
 * that context alone.
 */
package app.asr2;

import app.rewrite.EffectiveRewriteContext;

public final class AcceptedResult {

   public final EffectiveRewriteContext context;


   public AcceptedResult(EffectiveRewriteContext context) {
      this.context = context;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AcceptedResult)) {
         return false;
      } else {
         AcceptedResult accepted = (AcceptedResult)other;
         if(!D3.l_2.a(this.context, accepted.context)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // The hash is the context's own hash, so a null context makes this throw
      // NullPointerException.
      return this.context.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Accepted(context=");
      builder.append(this.context);
      builder.append(")");
      return builder.toString();
   }
}
