/*
 * Value record for a single source character. Equals, hashCode and toString each cover all six
 * fields, so two records are equal only when character, start, end, editable flag, delimiter list
 * and literal range all agree.
 */
package app.callout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtils;
import hashing.HashHelper;
import rangekit.CodePointRange;

/**
 * One source character with its range in the source, whether it may be edited,
 * its delimiters and an optional literal range.
 */
public final class SourceCharacter {
   public final char value;
   public final int start;
   public final int end;
   public final boolean editable;
   /**
    * Required to be non-null by the constructor check.
    */
   public final List delimiters;
   /**
    * Nullable: hashCode counts a null range as 0, and equals treats two null ranges as equal.
    */
   public final I3.g_2 literalRange;

   public SourceCharacter(char value, int start, int end, boolean editable, List delimiters, I3.g_2 literalRange) {
      Intrinsics.checkNotNullParameter(delimiters, "delimiters");
      this.value = value;
      this.start = start;
      this.end = end;
      this.editable = editable;
      this.delimiters = delimiters;
      this.literalRange = literalRange;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SourceCharacter)) {
         return false;
      } else {
         SourceCharacter character = (SourceCharacter)other;
         // Primitive fields are compared first, so cheap mismatches return before the list and
         // range comparisons run.
         if (this.value != character.value) {
            return false;
         } else if (this.start != character.start) {
            return false;
         } else if (this.end != character.end) {
            return false;
         } else if (this.editable != character.editable) {
            return false;
         } else if (!Intrinsics.areEqual(this.delimiters, character.delimiters)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.literalRange, character.literalRange);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds fields with multiplier 31 in declaration order: value, start, end, editable,
      // delimiters, then adds the range hash last.
      int valueHash = Character.hashCode(this.value) * 31;
      int combined = HashUtils.addInt(this.start, valueHash, 31);
      combined = HashHelper.addBoolean(HashUtils.addInt(this.end, combined, 31), 31, this.editable);
      combined = HashHelper.addHash(this.delimiters, combined, 31);
      CodePointRange range = this.literalRange;
      return combined + (range == null ? 0 : range.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SourceCharacter(value=");
      // Appends value as a character, not its numeric code, because value is a char.
      builder.append(this.value);
      builder.append(", start=");
      builder.append(this.start);
      builder.append(", end=");
      builder.append(this.end);
      builder.append(", editable=");
      builder.append(this.editable);
      builder.append(", delimiters=");
      builder.append(this.delimiters);
      builder.append(", literalRange=");
      builder.append(this.literalRange);
      builder.append(")");
      return builder.toString();
   }
}
