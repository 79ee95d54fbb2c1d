/*
 * Describes the two supported input schemes and reduces raw input to a canonical key. Each scheme
 * has a pattern for letter input, and nine-grid also has a digit-only pattern. normalize drops
 * apostrophe separators; for nine-grid it also swaps each letter found in
 * NineGridKeys.digitByLetter for its key digit. sameNormalized compares two inputs by that key, so
 * where the separators fall never makes two inputs differ.
 */
package app.ime;

import app.errors.CancelException;
import kotlin.jvm.internal.Intrinsics;
import L3.Regex;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;

public enum InputMethod {
   /**
    * Pinyin accepts lowercase letter runs joined by single apostrophes, such as xi'an, and has no
    * digit pattern.
    */
   Pinyin(new Regex("[a-z]+(?:'[a-z]+)*"), (Regex)null),
   /**
    * Nine-grid mixes letters with digits 2 to 9, and an apostrophe may be followed by nothing, so
    * 23' and 2''3 both match.
    */
   NineGrid(new Regex("[a-z2-9]+(?:'[a-z2-9]*)*"), new Regex("[2-9]+(?:'[2-9]*)*"));

   @NotNull
   public final Regex letterPattern;
   @Nullable
   public final Regex digitPattern;

   private InputMethod(Regex letterPattern, Regex digitPattern) {
      this.letterPattern = letterPattern;
      this.digitPattern = digitPattern;
   }

   // Drops apostrophe separators; nine-grid input also maps letters to their key digits.
   @NotNull
   public final String normalize(@NotNull String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      String result;
      switch (this.ordinal()) {
         // Pinyin only strips apostrophes, so xi'an becomes xian.
         case 0:
            StringBuilder stripped = new StringBuilder();

            for(int index = 0; index < text.length(); ++index) {
               char ch = text.charAt(index);
               if (ch != '\'') {
                  stripped.append(ch);
               }
            }

            result = stripped.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
         case 1:
            StringBuilder mapped = new StringBuilder(text.length());
            int index = 0;

            for(int length = text.length(); index < length; ++index) {
               char ch = text.charAt(index);
               if (ch != '\'') {
                  // Characters with no entry in digitByLetter are appended unchanged.
                  LinkedHashMap letterMap = NineGridKeys.lettersByDigit;
                  Character digit = (Character)NineGridKeys.digitByLetter.get(ch);
                  if (digit != null) {
                     ch = digit.charValue();
                  }

                  mapped.append(ch);
               }
            }

            result = mapped.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
         default:
            throw new CancelException(0);
      }
   }

   /**
    * True when both inputs reduce to the same key; for Pinyin, xi'an and xia'n both give xian.
    */
   public final boolean sameNormalized(@NotNull String queryInput, @NotNull String rawInput) {
      Intrinsics.checkNotNullParameter(queryInput, "queryInput");
      Intrinsics.checkNotNullParameter(rawInput, "rawInput");
      return this.normalize(queryInput).equals(this.normalize(rawInput));
   }
}
