/*
 * Equality, hashing and printing cover ordered, start and items together, so two child lists are
 * equal only when all three match, with items compared element by element in order.
 */
package app.callout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtils;

/**
 * Child list of a note page item: whether it is ordered, its start number and its items.
 */
public final class NotePageChildList {
   public final boolean ordered;
   public final int start;
   public final List items;

   /**
    * Parameters come as start, items, ordered, which differs from the field order; items may not
    * be null.
    */
   public NotePageChildList(int start, List items, boolean ordered) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.ordered = ordered;
      this.start = start;
      this.items = items;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotePageChildList)) {
         return false;
      } else {
         NotePageChildList list = (NotePageChildList)other;
         if (this.ordered != list.ordered) {
            return false;
         } else if (this.start != list.start) {
            return false;
         } else {
            return Intrinsics.areEqual(this.items, list.items);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash folds fields in declaration order: it seeds with the ordered flag times 31, then
      // mixes in start, then adds the items hash.
      int orderedHash = Boolean.hashCode(this.ordered) * 31;
      int combined = HashUtils.addInt(this.start, orderedHash, 31);
      return this.items.hashCode() + combined;
   }

   @Override
   public final String toString() {
      return "NotePageChildList(ordered=" + this.ordered + ", start=" + this.start + ", items=" + this.items + ")";
   }
}
