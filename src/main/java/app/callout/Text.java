/*
 * Inline token for plain text that wraps one string; its equality, hash and printed form are all
 * taken from that value.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class Text implements InlineToken {
   public final String value;

   public Text(String value) {
      // Rejecting null here lets hashCode call value.hashCode() without a null check.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Text)) {
         return false;
      } else {
         Text text = (Text)other;
         return Intrinsics.areEqual(this.value, text.value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return StringUtils.finish(new StringBuilder("Text(value="), this.value, ")");
   }
}
