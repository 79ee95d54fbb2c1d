/*
 * Inline code token whose text is its single value field; equals, hashCode and toString all derive
 * from that field, so two tokens with the same text are interchangeable.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class Code implements InlineToken {
   public final String value;

   public Code(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Code)) {
         return false;
      } else {
         Code code = (Code)other;
         // Distinct Code objects with equal text compare equal.
         return Intrinsics.areEqual(this.value, code.value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return StringUtils.finish(new StringBuilder("Code(value="), this.value, ")");
   }
}
