/*
 * Describes one candidate query derived from typed input; the constructor rejects, with
 * IllegalArgumentException, any combination of fields that breaks the variant rules. An Exact
 * variant must equal its base and carry no provenance ids. Every other kind needs a base and a
 * query that fit the input method's letter pattern and hold 1 to 32 characters once apostrophes
 * are dropped. A SyllableHint is allowed only for nine-grid and must normalize to the same key as
 * its base.
 */
package app.ime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.Set;

public final class TypingQueryVariant {
   @NotNull
   public final String derivationBaseQueryInput;
   @NotNull
   public final String queryInput;
   @NotNull
   public final MatchKind matchKind;
   public final int variantOrdinal;
   @NotNull
   public final Set provenanceIds;
   @NotNull
   public final InputMethod inputCode;

   public TypingQueryVariant(@NotNull String derivationBaseQueryInput, @NotNull String queryInput, @NotNull MatchKind matchKind, int variantOrdinal, @NotNull Set provenanceIds, @NotNull InputMethod inputCode) {
      this.derivationBaseQueryInput = derivationBaseQueryInput;
      this.queryInput = queryInput;
      this.matchKind = matchKind;
      this.variantOrdinal = variantOrdinal;
      this.provenanceIds = provenanceIds;
      this.inputCode = inputCode;
      // Non-exact inputs must fit the input code's pattern and hold 1..32 characters without separators.
      if (this.matchKind == MatchKind.Exact) {
         if (!Intrinsics.areEqual(this.derivationBaseQueryInput, this.queryInput)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }
      } else if (this.inputCode.letterPattern.matches(this.derivationBaseQueryInput)) {
         StringBuilder baseBuilder = new StringBuilder();
         String base = this.derivationBaseQueryInput;

         for(int index = 0; index < base.length(); ++index) {
            char ch = base.charAt(index);
            if (ch != '\'') {
               baseBuilder.append(ch);
            }
         }

         // Only apostrophes are removed for the count, with no digit mapping; Pinyin xi'an counts
         // as 4, and 33 letters throw.
         String stripped = baseBuilder.toString();
         Intrinsics.checkNotNullExpressionValue(stripped, "toString(...)");
         int length = stripped.length();
         if (!(1 <= length ? length < 33 : false)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }
      } else {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }

      // The query gets the same pattern and length test as the base.
      if (this.matchKind != MatchKind.Exact) {
         if (this.inputCode.letterPattern.matches(this.queryInput)) {
            StringBuilder queryBuilder = new StringBuilder();
            String query = this.queryInput;

            for(int index = 0; index < query.length(); ++index) {
               char ch = query.charAt(index);
               if (ch != '\'') {
                  queryBuilder.append(ch);
               }
            }

            String stripped = queryBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(stripped, "toString(...)");
            int length = stripped.length();
            if (!(1 <= length ? length < 33 : false)) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            }
         } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }
      }

      // For nine-grid, the query may differ from its base only in separators or in letters versus
      // their mapped digits.
      if (this.matchKind == MatchKind.SyllableHint) {
         if (this.inputCode != InputMethod.NineGrid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }

         if (!this.inputCode.sameNormalized(this.queryInput, this.derivationBaseQueryInput)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }
      }

      // The ordinal must be zero or greater.
      if (this.variantOrdinal < 0) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else {
         Iterable ids = (Iterable)this.provenanceIds;
         // Every provenance id needs a non-whitespace character; an empty or all-space id throws.
         if (!(ids instanceof Collection) || !((Collection)ids).isEmpty()) {
            for(Object element : ids) {
               String id = (String)element;
               if (StringsKt.isBlank(id)) {
                  throw new IllegalArgumentException("Failed requirement.".toString());
               }
            }
         }

         if (this.matchKind == MatchKind.Exact && !this.provenanceIds.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }
      }
   }

   @NotNull
   public final MatchKind getMatchKind() {
      return this.matchKind;
   }

   @Override
   @NotNull
   public final String toString() {
      // matchPenalty is printed as a constant 0; it is not a field.
      return "TypingQueryVariant(derivationBaseQueryInput=" + this.derivationBaseQueryInput + ", queryInput=" + this.queryInput + ", matchKind=" + this.matchKind + ", matchPenalty=0, variantOrdinal=" + this.variantOrdinal + ", provenanceIds=" + this.provenanceIds + ", inputCode=" + this.inputCode + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.derivationBaseQueryInput.hashCode();
      result = (result * 31 + this.queryInput.hashCode()) * 31 + this.matchKind.hashCode();
      // The same constant 0 fills the penalty position in the hash; equals has no matching check
      // because the term never varies.
      result = (result * 31 + Integer.hashCode(0)) * 31 + Integer.hashCode(this.variantOrdinal);
      result = result * 31 + this.provenanceIds.hashCode();
      return result * 31 + this.inputCode.hashCode();
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypingQueryVariant)) {
         return false;
      } else {
         TypingQueryVariant variant = (TypingQueryVariant)other;
         if (!Intrinsics.areEqual(this.derivationBaseQueryInput, variant.derivationBaseQueryInput)) {
            return false;
         } else if (!Intrinsics.areEqual(this.queryInput, variant.queryInput)) {
            return false;
         } else if (this.matchKind != variant.matchKind) {
            return false;
         } else if (this.variantOrdinal != variant.variantOrdinal) {
            return false;
         } else if (!Intrinsics.areEqual(this.provenanceIds, variant.provenanceIds)) {
            return false;
         } else {
            return this.inputCode == variant.inputCode;
         }
      }
   }
}
