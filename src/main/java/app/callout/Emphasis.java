/*
 * Inline token for emphasized text: a tag string plus the child tokens it wraps, with equality,
 * hashing and printing defined over both fields.
 */
package app.callout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Emphasis implements InlineToken {
   public final String tag;
   public final List children;

   public Emphasis(String tag, List children) {
      // Only tag is checked for null here; children is stored as passed.
      Intrinsics.checkNotNullParameter(tag, "tag");
      this.tag = tag;
      this.children = children;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Emphasis)) {
         return false;
      } else {
         Emphasis emphasis = (Emphasis)other;
         if (!Intrinsics.areEqual(this.tag, emphasis.tag)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.children, emphasis.children);
         }
      }
   }

   @Override
   public final int hashCode() {
      int tagHash = this.tag.hashCode();
      // The hash is the children hash plus 31 times the tag hash; for example, tag hash 2 and
      // children hash 5 give 67.
      return this.children.hashCode() + tagHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Emphasis(tag=");
      builder.append(this.tag);
      builder.append(", children=");
      builder.append(this.children);
      builder.append(")");
      return builder.toString();
   }
}
